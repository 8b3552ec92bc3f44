package cz.pelvalin.fortuna.widgets

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

/**
 * The app's text label (upload buttons, popup menu items, the tiny scoreboard): a text view whose
 * compound drawables can be shown or hidden by a mask; hidden ones are kept for when the mask shows
 * them again.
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

    private var labelDrawables = arrayOfNulls<Drawable>(4)

    fun setLabelDrawables(left: Drawable?, top: Drawable?, right: Drawable?, bottom: Drawable?) {
        labelDrawables = arrayOf(left, top, right, bottom)
        applyDrawableVisibility()
    }

    /** 0 means no drawable on that side. */
    fun setLabelDrawableResources(left: Int, top: Int, right: Int, bottom: Int) {
        setLabelDrawables(drawableOf(left), drawableOf(top), drawableOf(right), drawableOf(bottom))
    }

    private fun drawableOf(resId: Int): Drawable? = if (resId == 0) null else ContextCompat.getDrawable(context, resId)

    /**
     * Shows the drawables whose bit is set and hides the others.
     */
    fun setCompoundDrawableVisibility(mask: Int) {
        drawableVisibility = mask
        applyDrawableVisibility()
    }

    private fun applyDrawableVisibility() {
        val bits = intArrayOf(LEFT, TOP, RIGHT, BOTTOM)
        val shown = labelDrawables.mapIndexed { index, drawable -> drawable.takeIf { (drawableVisibility and bits[index]) != 0 } }
        setCompoundDrawablesWithIntrinsicBounds(shown[0], shown[1], shown[2], shown[3])
    }

    private companion object {
        const val LEFT = 128
        const val TOP = 64
        const val RIGHT = 32
        const val BOTTOM = 16
    }
}
