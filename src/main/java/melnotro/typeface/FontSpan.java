/*
 * Text span that draws and measures its text with a given Typeface object instead of a font family
 * name; the overrides never use the empty family name passed to the superclass.
 */
package melnotro.typeface;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

import kotlin.jvm.internal.Intrinsics;

public final class FontSpan extends TypefaceSpan {
    public final Typeface typeface;

    public FontSpan(Typeface typeface) {
        super("");
        this.typeface = typeface;
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "ds");
        applyTypeface(textPaint, this.typeface);
    }

    @Override
    public void updateMeasureState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "paint");
        // Applying the typeface at measure time too means the text is measured with the same font
        // it is drawn with.
        applyTypeface(textPaint, this.typeface);
    }

    public final void applyTypeface(Paint paint, Typeface typeface) {
        paint.setTypeface(typeface);
    }
}
