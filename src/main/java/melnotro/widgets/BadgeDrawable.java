/*
 * Draws a pill-shaped text badge: a filled rounded rectangle with a stroke-paint rounded rectangle
 * inset inside it, around bold text. measure grows the text size by the stroke and padding and
 * keeps width at least equal to height, so short text becomes a circle. onStateChange picks the
 * stroke color for the current state, switches the stroke paint to FILL when selected, and records
 * the stroke width as the inset that drawBackground uses. The constructor converts text size,
 * stroke width and padding to pixels with applyDimension.
 */
package melnotro.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.TypedValue;

import cz.pelvalin.fortuna.ro.R;
import cz.pelvalin.fortuna.widgets.TextDrawable;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.res.ResourcesCompat;

public final class BadgeDrawable extends TextDrawable {
    /**
     * Half the last seen bounds height, cached with lastHeight so it is recomputed only when the
     * height changes.
     */
    public float cornerRadius;
    public final RectF innerBounds;
    public float lastHeight;
    public float padding;
    public final Paint fillPaint;
    public ColorStateList strokeColor;
    public final Paint strokePaint;
    /**
     * Stays 0 until the first onStateChange, then equals the stroke width in pixels.
     */
    public float strokeInset;
    public final RectF outerBounds;

    public BadgeDrawable(Context context, String text, ColorStateList textColor,
            ColorStateList strokeColor, int textSizeUnit, float textSize, int sizeUnit, float strokeWidth,
            float padding, int fillColor) {
        super(context, text, textColor, TypedValue.applyDimension(textSizeUnit, textSize, context.getResources().getDisplayMetrics()), cz.pelvalin.fortuna.ro.R.font.roboto);
        Intrinsics.checkNotNullParameter(context, "ctx");
        Intrinsics.checkNotNullParameter(text, "text");
        this.strokeColor = strokeColor;
        this.outerBounds = new RectF();
        this.innerBounds = new RectF();
        float applyDimension = TypedValue.applyDimension(sizeUnit, strokeWidth, context.getResources().getDisplayMetrics());
        this.strokePaint = new Paint();
        this.strokePaint.setAntiAlias(true);
        // Stroke style and color keep their Paint defaults until onStateChange sets them.
        this.strokePaint.setStrokeWidth(applyDimension);
        this.fillPaint = new Paint();
        this.fillPaint.setAntiAlias(true);
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.fillPaint.setColor(fillColor);
        getPaint().setTypeface(ResourcesCompat.getFont(context, R.font.roboto_bold));
        float paddingPx = TypedValue.applyDimension(sizeUnit, padding, context.getResources().getDisplayMetrics());
        this.padding = paddingPx;
        setStateful(true);
        // Runs after padding and strokePaint are assigned, since measure reads both.
        measure();
        updateBounds();
    }

    @Override
    public void drawBackground(Canvas canvas, Rect bounds) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(bounds, "bounds");
        if (!(this.lastHeight == ((float) bounds.height()))) {
            this.lastHeight = bounds.height();
            // Example: height 44 gives radius 22, and with a 2 px inset the inner rect uses radius
            // 20.
            this.cornerRadius = bounds.height() * 0.5f;
        }
        float left = bounds.left;
        this.outerBounds.left = left;
        float right = bounds.right;
        this.outerBounds.right = right;
        float top = bounds.top;
        this.outerBounds.top = top;
        float bottom = bounds.bottom;
        this.outerBounds.bottom = bottom;
        this.innerBounds.left = this.strokeInset + left;
        this.innerBounds.right = right - this.strokeInset;
        this.innerBounds.top = this.strokeInset + top;
        this.innerBounds.bottom = bottom - this.strokeInset;
        float innerRadius = this.cornerRadius - this.strokeInset;
        // The fill covers the full bounds, and the stroke paint is drawn over it on the inset
        // rect. When selected (FILL style), only a ring of fill color as wide as the inset stays
        // visible.
        canvas.drawRoundRect(this.outerBounds, this.cornerRadius, this.cornerRadius, this.fillPaint);
        RectF inner = this.innerBounds;
        Paint paint = this.strokePaint;
        if (paint == null) {
            paint = new Paint();
        }
        canvas.drawRoundRect(inner, innerRadius, innerRadius, paint);
    }

    @Override
    public String getText() {
        return super.getText();
    }

    @Override
    public void measure() {
        super.measure();
        float strokeWidth = 0.0f;
        Paint paint = this.strokePaint;
        if (paint != null) {
            strokeWidth = paint.getStrokeWidth();
        }
        int height = getHeight();
        // Example: stroke width 2 and padding 4 add (int)(2 * (3 + 4)) = 14 in total per
        // dimension. Text 20 wide and 30 tall becomes 34 by 44, and the width is then raised to
        // 44. A null strokePaint counts as width 0.
        int extra = (int) (2 * ((1.5f * strokeWidth) + this.padding));
        setHeight(height + extra);
        setWidth(getWidth() + extra);
        if (getWidth() < getHeight()) {
            setWidth(getHeight());
        }
        invalidateSelf();
    }

    @Override
    public void setText(String text) {
        super.setText(text);
        // New text changes the measured size, so the dimensions and bounds are redone.
        measure();
        updateBounds();
    }

    @Override
    public boolean onStateChange(int[] state) {
        Intrinsics.checkNotNullParameter(state, "state");
        boolean onStateChange = super.onStateChange(state);
        ColorStateList colorStateList = this.strokeColor;
        // A null list, or a state with no matching entry, gives color 0.
        int colorForState = colorStateList != null ? colorStateList.getColorForState(state, 0) : 0;
        Paint paint = this.strokePaint;
        if (!(paint != null && paint.getColor() == colorForState)) {
            Paint colorPaint = this.strokePaint;
            if (colorPaint != null) {
                colorPaint.setColor(colorForState);
            }
        }
        boolean selected = false;
        for (int stateAttr : state) {
            if (stateAttr == android.R.attr.state_selected) {
                selected = true;
                break;
            }
        }
        Paint stylePaint = this.strokePaint;
        if (stylePaint != null) {
            stylePaint.setStyle(selected ? Paint.Style.FILL : Paint.Style.STROKE);
        }
        Paint widthPaint = this.strokePaint;
        this.strokeInset = widthPaint != null ? widthPaint.getStrokeWidth() : 0.0f;
        return onStateChange;
    }

    /**
     * Only stores the list; the stroke color changes at the next onStateChange.
     */
    public final void setStrokeColor(ColorStateList colorStateList) {
        this.strokeColor = colorStateList;
    }
}
