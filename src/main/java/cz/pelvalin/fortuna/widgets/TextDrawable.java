package cz.pelvalin.fortuna.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.res.ResourcesCompat;

/**
 * Drawable that draws a single line of text.
 * Its height is always taken from the font's ascent and descent, so it keeps the line height even if the text has no tall characters.
 */
public class TextDrawable extends Drawable {

    public final Paint textPaint = new Paint();
    public float baseline;

    public int height;
    public int width;

    public int textHeight;
    public int textWidth;

    public String text;
    public ColorStateList textColor;

    public boolean stateful;

    public VerticalAlignment verticalAlignment;

    /*
     * Creates Drawable outputting text aligned to its baseline.
     *
     * @param newText Text that the Drawable outputs.
     * @param textColor Color state list of the text.
     * @param textSize Text size.
     * @param textStyle Font resource of the text.
     */
    public TextDrawable(Context context, String newText, ColorStateList textColor, float textSize, int textStyle) {
        this(context, newText, textColor, textSize, VerticalAlignment.BASELINE, textStyle);
    }

    public TextDrawable(Context context, String newText, ColorStateList textColor, float textSize, VerticalAlignment verticalAlignment, int textStyle) {
        super();
        setText(newText);

        // Typeface and size must be on the paint before measure(), which reads ascent, descent and
        // width from it; a null context keeps the default typeface.
        if (context != null) textPaint.setTypeface(ResourcesCompat.getFont(context, textStyle));

        configurePaint();
        // Update text paint with requested text size to allow correct sizes measurement
        textPaint.setTextSize(textSize);
        measure();
        // Set initial bounds, so there is something to draw and drawable isn't zero sized
        setBounds(0, 0, textWidth, textHeight);
        setTextColor(textColor);
        // The paint starts with the default color because onStateChange only runs on a later state
        // change.
        if (textColor != null) textPaint.setColor(textColor.getDefaultColor());
        setVerticalAlignment(verticalAlignment);
    }

    public final void configurePaint() {
        // Antialias is crucial in this type of drawing!
        this.textPaint.setAntiAlias(true);
        // With CENTER alignment the x passed to drawText is the text's horizontal middle, hence
        // the centered x in draw.
        this.textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public String getText() { return this.text; }

    public final Paint getPaint() {
        return this.textPaint;
    }

    public int getWidth() { return width; }
    public void setWidth(int newWidth) { width = newWidth; }

    public int getHeight() { return height; }
    public void setHeight(int newHeight) { height = newHeight; }

    public void setText(String text) {
        // Setting equal text skips invalidation; size is not re-measured here, so call measure()
        // and updateBounds() after changing text.
        if (this.text == null || !Intrinsics.areEqual(this.text, text)) {
            this.text = text;
            this.invalidateSelf();
        }
    }

    public boolean isStateful() { return stateful; }

    /**
     * Defaults to false; set true when the color list should follow the view's state.
     */
    public final void setStateful(boolean stateful) { this.stateful = stateful; }

    public int getIntrinsicWidth() { return getWidth(); }

    public int getIntrinsicHeight() { return getHeight(); }

    public int getMinimumHeight() {
        return getHeight();
    }

    public int getMinimumWidth() {
        return getWidth();
    }

    public final void updateBounds() {
        setBounds(0, 0, this.getWidth(), this.getHeight());
        invalidateSelf();
    }

    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    public void setAlpha(int alpha) {
        if (this.textPaint.getAlpha() != alpha) {
            this.textPaint.setAlpha(alpha);
            this.invalidateSelf();
        }
    }

    public void setColorFilter(ColorFilter colorFilter) {
        if (this.textPaint.getColorFilter() == null || !Intrinsics.areEqual(this.textPaint.getColorFilter(), colorFilter)) {
            this.textPaint.setColorFilter(colorFilter);
            this.invalidateSelf();
        }
    }

    public void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        String text = this.getText();
        // Null or empty text draws nothing, not even drawBackground.
        if (text == null ? false : text.length() > 0) {
            Rect bounds = this.getBounds();
            Intrinsics.checkNotNullExpressionValue(bounds, "bounds");
            int saved = canvas.save();
            canvas.translate((float)bounds.left, (float)bounds.top);
            drawBackground(canvas, bounds);

            // Center horizontally in the bounds, or in the text width when the bounds are narrower
            float xAxis;
            if (bounds.width() >= textWidth) {
                xAxis = bounds.width() >> 1;
            } else {
                // The shift halves and rounds down, e.g. textWidth 101 gives x 50.
                xAxis = textWidth >> 1;
            }

            // Adjust the position of the Y axis based on vertical alignment setting
            float yAxis;
            if (verticalAlignment == null) {
                yAxis = 0.0F;
            } else {
                switch (verticalAlignment) {
                    case BASELINE: {
                        // Center the text block vertically and move down to its baseline
                        yAxis = (float)((bounds.height() - textHeight >> 1));
                        // Subtraction binds before the shift: bounds height 40, textHeight 30 and
                        // baseline 24 give (10 >> 1) + 24 = 29.
                        yAxis += baseline;
                        break;
                    }
                    case TOP:
                    // Both put the baseline on the bottom edge of the bounds, so descenders extend
                    // below it.
                    case BOTTOM: {
                        // Both use the full height of the bounds
                        yAxis = bounds.height();
                        break;
                    }
                    default: {
                        yAxis = 0.0F;
                        break;
                    }
                }
            }

            // Draw the text at the computed position
            canvas.drawText(text, xAxis, yAxis, textPaint);
            canvas.restoreToCount(saved);
        }
    }

    /**
     * Empty by default; subclasses draw here, under the text, on the canvas already translated to
     * the bounds origin.
     */
    public void drawBackground(Canvas canvas, Rect bounds) {}

    public void measure() {
        // Single line only: width from the measured text advance, height from ascent and descent
        this.baseline = -this.textPaint.ascent();
        // Adding 0.5 before the int cast rounds: an ascent of -22.4 gives baseline 22.4, a descent
        // of 5.8 gives height (int)28.7 = 28, and a 100.6 advance gives width 101.
        this.textWidth = (int)(0.5F + textPaint.measureText(getText()));
        this.textHeight = (int)(textPaint.descent() + 0.5F + baseline);
        // Only the intrinsic size changes; bounds stay as they were until updateBounds().
        setWidth(textWidth);
        setHeight(textHeight);
    }

    public final void setTextColor(ColorStateList textColor) {
        if (this.textColor == null || !Intrinsics.areEqual(this.textColor, textColor)) {
            this.textColor = textColor;
            invalidateSelf();
        }
    }

    public boolean onStateChange(int[] state) {
        Intrinsics.checkNotNullParameter(state, "state");
        boolean modified = false;
        // Pick the text color matching the new state
        int color = 0;
        ColorStateList colorList = textColor;
        if (colorList != null) {
            // No color list, or no entry for the state, yields 0, which is fully transparent.
            color = colorList.getColorForState(state, 0);
        }

        if (this.textPaint.getColor() != color) {
            this.textPaint.setColor(color);
            modified = true;
        }

        return modified;
    }

    public final void setVerticalAlignment(final VerticalAlignment value) {
        if (this.verticalAlignment != value) {
            this.verticalAlignment = value;
            invalidateSelf();
        }
    }

    public enum VerticalAlignment {
        TOP,
        BOTTOM,
        BASELINE;

    }

    public static final Companion Companion = new Companion(null);

    public static final int DEFAULT_PADDING = 8;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
