package cz.pelvalin.fortuna.widgets

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The app's text label (upload buttons, popup menu items, the tiny scoreboard): a text view whose
 * compound drawables can be shown or hidden by a mask without being replaced.
 */
open class Label @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /** Bits of the visible drawables: 128 left, 64 top, 32 right, 16 bottom; all are visible at first. */
    private var drawableVisibility = LEFT or TOP or RIGHT or BOTTOM

    fun setLabelTextSize(unit: Int, size: Float) {
        setTextSize(unit, size)
    }

    fun setLabelDrawables(left: Drawable?, top: Drawable?, right: Drawable?, bottom: Drawable?) {
        setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom)
        applyDrawableVisibility()
    }

    fun setLabelDrawableResources(left: Int, top: Int, right: Int, bottom: Int) {
        setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom)
        applyDrawableVisibility()
    }

    /**
     * Shows the drawables whose bit is set and hides the others (they keep their place).
     */
    fun setCompoundDrawableVisibility(mask: Int) {
        drawableVisibility = mask
        applyDrawableVisibility()
    }

    private fun applyDrawableVisibility() {
        val bits = intArrayOf(LEFT, TOP, RIGHT, BOTTOM)
        compoundDrawables.forEachIndexed { index, drawable ->
            drawable?.mutate()?.alpha = if (drawableVisibility and bits[index] != 0) 255 else 0
        }
        invalidate()
    }

    private companion object {
        const val LEFT = 128
        const val TOP = 64
        const val RIGHT = 32
        const val BOTTOM = 16
    }
}
