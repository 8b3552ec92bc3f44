/*
 * LinearLayout whose children are drawn only where a mask drawable is opaque. The mask comes from
 * the first entry of the styled attribute set, or from the background if that entry is absent.
 * dispatchDraw draws the children into an offscreen layer and then draws the mask bitmap over them
 * with DST_IN. The bitmap is cached at view size and rebuilt lazily. With no mask, children draw
 * normally.
 */
package cz.pelvalin.fortuna.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import kotlin.jvm.internal.Intrinsics;
import app.attrs.AttrIds;
import androidx.core.graphics.drawable.DrawableKt;
import kotlin.Unit;

public final class MaskedLinearLayout extends LinearLayout {

    public Drawable mask;
    public Bitmap maskBitmap;
    public final Paint maskPaint;

    public MaskedLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaskedLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // DST_IN keeps what is already drawn, scaled by the mask's alpha, and discards the mask's
        // colour.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        maskPaint = paint;
        TypedArray a = context.obtainStyledAttributes(attrs, AttrIds.MaskedLinearLayout);
        Drawable maskDrawable = a.getDrawable(0);
        // Falls back to the background, so a background shape also clips the children.
        if (maskDrawable == null) maskDrawable = getBackground();
        this.setMask(maskDrawable);
        // The typed array is released only after the drawable has been read from it.
        a.recycle();
    }

    public final void ensureMaskBitmap() {
        // The bitmap is built at the current view size and reused until setMask clears it or the size changes.
        if (maskBitmap == null || maskBitmap.getWidth() != getWidth() || maskBitmap.getHeight() != getHeight()) {
            Drawable drawable = mask;
            maskBitmap = drawable != null?DrawableKt.toBitmap(drawable, getWidth(), getHeight(), (Bitmap.Config)null):null;
        }
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");

        ensureMaskBitmap();
        Bitmap bitmap = maskBitmap;
        Unit drawn;
        if (bitmap != null) {
            // Draw the children into a layer and keep only the pixels covered by the mask
            canvas.saveLayer((RectF)null, (Paint)null);
            super.dispatchDraw(canvas);
            canvas.drawBitmap(bitmap, 0.0F, 0.0F, maskPaint);
            canvas.restore();
            drawn = Unit.INSTANCE;
        } else {
            drawn = null;
        }

        // A null marker means no mask bitmap exists, so the children are drawn without masking.
        if (drawn == null) {
            super.dispatchDraw(canvas);
        }
    }

    public final Drawable getMask() {
        return mask;
    }

    public final void setMask(Drawable mask) {
        this.mask = mask;
        // Dropping the bitmap forces a rebuild on the next draw even when the size is unchanged.
        maskBitmap = null;
        invalidate();
    }
}
