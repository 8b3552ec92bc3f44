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
 * Two values side by side on one bar (home from the left, away from the right), each value as a
 * label at its end and a text in the middle.
 */
class LeftRightLabelBarChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    private val leftPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(0xFF, 0xDB, 0x01) }
    private val rightPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.DKGRAY }
    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 14 * density }
    private var centerText: String? = null
    private var leftValue = 0
    private var rightValue = 0
    private var progress = 1f
    private var animator: ValueAnimator? = null

    fun setCenterText(text: String?) {
        centerText = text
        invalidate()
    }

    fun setValues(left: Int, right: Int, animate: Boolean) {
        leftValue = left
        rightValue = right
        animator?.cancel()
        if (!animate) {
            progress = 1f
            invalidate()
            return
        }
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = ANIMATION_MS
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener {
                progress = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val innerWidth = (width - paddingLeft - paddingRight).toFloat()
        val total = leftValue + rightValue
        val leftShare = if (total > 0) leftValue.toFloat() / total else 0.5f
        val baseline = paddingTop - textPaint.ascent()
        val leftText = leftValue.toString()
        val rightText = rightValue.toString()
        canvas.drawText(leftText, paddingLeft.toFloat(), baseline, textPaint)
        canvas.drawText(rightText, width - paddingRight - textPaint.measureText(rightText), baseline, textPaint)
        centerText?.let { canvas.drawText(it, (width - textPaint.measureText(it)) / 2, baseline, textPaint) }
        val barHeight = (height - paddingTop - paddingBottom) / 3f
        val top = height - paddingBottom - barHeight
        val middle = paddingLeft + innerWidth * leftShare
        canvas.drawRect(middle - (middle - paddingLeft) * progress, top, middle, top + barHeight, leftPaint)
        canvas.drawRect(middle, top, middle + (width - paddingRight - middle) * progress, top + barHeight, rightPaint)
    }

    private companion object {
        const val ANIMATION_MS = 800L
    }
}
