package cz.pelvalin.fortuna.widgets.statistics

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

/**
 * A horizontal bar for a count out of maxValue, with a label at its start and the count at its end.
 */
class LabeledBarChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(0xFF, 0xDB, 0x01) }
    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 14 * density }
    private var animator: ValueAnimator? = null

    var maxValue: Int = 10
        set(value) {
            field = value
            invalidate()
        }

    var label: String? = null
        set(value) {
            field = value
            invalidate()
        }

    var value: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    /** Moves the bar to newValue, animated from the current value where animate is set. */
    fun animateValue(newValue: Int, animate: Boolean) {
        animator?.cancel()
        if (!animate) {
            value = newValue
            return
        }
        animator = ValueAnimator.ofInt(value, newValue).apply {
            duration = ANIMATION_MS
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { value = it.animatedValue as Int }
            start()
        }
    }

    fun setValueAnimated(newValue: Int, animate: Boolean) = animateValue(newValue, animate)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val innerWidth = (width - paddingLeft - paddingRight).toFloat()
        val barHeight = (height - paddingTop - paddingBottom) / 2f
        val fraction = if (maxValue > 0) value.coerceIn(0, maxValue).toFloat() / maxValue else 0f
        val baseline = paddingTop - textPaint.ascent()
        label?.let { canvas.drawText(it, paddingLeft.toFloat(), baseline, textPaint) }
        val count = value.toString()
        canvas.drawText(count, width - paddingRight - textPaint.measureText(count), baseline, textPaint)
        val top = height - paddingBottom - barHeight
        canvas.drawRect(paddingLeft.toFloat(), top, paddingLeft + innerWidth * fraction, top + barHeight, barPaint)
    }

    private companion object {
        const val ANIMATION_MS = 800L
    }
}
