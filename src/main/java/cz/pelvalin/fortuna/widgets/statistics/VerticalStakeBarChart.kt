/*
 * Draws a vertical percentage bar in a custom view: a bold label centred at the top, a layered bar
 * drawable below it whose value layer rises from the bottom to the share given by a 0–100 value,
 * and that value printed with a "%" sign. init reads the styled attributes once, and onLayout then
 * derives the label position and the bar bounds from the view size. setValue2 moves the value
 * layer either at once or through an ObjectAnimator that drives PropertyHolder.setValue, while
 * onAnimationUpdate redraws each frame. onDraw only paints what those steps left in the drawable
 * bounds and the paints.
 */
package cz.pelvalin.fortuna.widgets.statistics

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.annotation.ColorInt
import androidx.annotation.Keep
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat

import cz.pelvalin.fortuna.ro.R

class VerticalStakeBarChart(context: Context, attrs: AttributeSet) : View(context, attrs),
    ValueAnimator.AnimatorUpdateListener {

    /**
     * Both paints and both drawables are set up in init, so every other method assumes init has
     * already run.
     */
    private lateinit var valuePaint: TextPaint
    private lateinit var labelPaint: TextPaint
    private lateinit var barChart: LayerDrawable
    private lateinit var barValueDrawable: Drawable
    @ColorInt
    private var insideValueColor = 0
    @ColorInt
    private var outsideValueColor = 0
    private var valueOffset = 0
    private var barPadding = 0
    private var labelWidth = 0
    private var labelX = 0f
    private var labelY = 0f
    private var animationDuration = 0
    private var animator: ObjectAnimator? = null
    /**
     * A percentage on a 0–100 scale; setValue2 sets it to the new value before any animation
     * starts, so the printed text shows the final number while the bar is still moving.
     */
    private var currentValue = 0.0
    private var targetValue = 0.0
    private var barWidthPercent = 100
    private val propertyHolder = PropertyHolder()
    private var showValue = true

    private var ellipsizedLabel = ""
    private var label = ""

    init {
        init(context, attrs, 0)
    }

    /**
     * Chooses the baseline for the value text from how much bar is visible, and as a side effect
     * sets valuePaint's colour in the second and third cases. The offset is the text's full height
     * plus one extra descent.
     */
    private fun getValueY() =
        run {
            val bottom = barChart.bounds.bottom
            val heightAtTarget = getBarTop(targetValue)
            val heightAtValue = barValueDrawable.bounds.top
            val offset = valuePaint.descent() * 2 - valuePaint.ascent()

            // The first case applies while the bar is still short but will end up tall enough, for
            // example at the start of an animation, so the text sits just below the bar's bottom
            // edge.
            if ((bottom - heightAtTarget > offset) && (bottom - heightAtValue) < offset) {
                //draw under bar
                (bottom + offset)
            } else if (bottom - heightAtValue < offset) {
                valuePaint.color = outsideValueColor
                (heightAtValue - valuePaint.descent() * 2)
            } else {
                valuePaint.color = insideValueColor
                (heightAtValue + valuePaint.descent() - valuePaint.ascent())
            }
        }

    private fun setLabel(newLabel: String) {
        label = newLabel
        updateEllipsizedLabel()
        invalidate()
    }

    /**
     * Maps a percentage to a y coordinate inside barChart's bounds. For example, with top 40,
     * bottom 240 and value 25, it computes 200 × 0.75 = 150 and returns 190. Nothing clamps the
     * value, so a value outside 0..100 lands outside the bar.
     */
    fun getBarTop(value: Double): Int {
        val top = barChart.bounds.top
        val totalHeight = barChart.bounds.bottom - top

        return (totalHeight * (1f - value.toFraction())).toInt() + top
    }

    fun updateEllipsizedLabel() {

        // labelWidth stays 0 until onLayout runs, so onLayout calls this again once the real width
        // is known.
        ellipsizedLabel =
            TextUtils.ellipsize(
                label,
                labelPaint,
                labelWidth.toFloat(),
                TextUtils.TruncateAt.END,
            ).toString()
    }

    fun init(context: Context, attrs: AttributeSet, defStyle: Int) {
        // Load styleable attributes
        val a =
            context.obtainStyledAttributes(
                attrs,
                R.styleable.VerticalStakeBarChart,
                defStyle,
                0,
            )

        valuePaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
        labelPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)

        labelPaint.typeface = ResourcesCompat.getFont(context, R.font.roboto_bold)
        valuePaint.typeface = ResourcesCompat.getFont(context, R.font.roboto_regular)
        labelPaint.textAlign = Paint.Align.CENTER
        valuePaint.textAlign = Paint.Align.CENTER

        val displayMetrics = resources.displayMetrics

        labelPaint.color = a.getColor(
            R.styleable.VerticalStakeBarChart_labelTextColor,
            Color.WHITE,
        )

        labelPaint.textSize = a.getDimensionPixelSize(
            R.styleable.VerticalStakeBarChart_labelTextSize,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                14f,
                displayMetrics,
            ).toInt(),
        ).toFloat()

        labelPaint.typeface = ResourcesCompat.getFont(context, R.font.roboto_bold)

        valuePaint.typeface = ResourcesCompat.getFont(context, R.font.roboto_regular)

        valuePaint.textSize = a.getDimensionPixelSize(
            R.styleable.VerticalStakeBarChart_valueTextSize,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                12f,
                displayMetrics,
            ).toInt(),
        ).toFloat()

        animationDuration = a.getInt(R.styleable.VerticalStakeBarChart_animationDuration, 1000)
        barWidthPercent = a.getInt(R.styleable.VerticalStakeBarChart_barWidth, 100)

        barPadding = a.getDimensionPixelSize(
            R.styleable.VerticalStakeBarChart_barLabelPadding,
            10,
        )
        valueOffset = a.getDimensionPixelSize(R.styleable.VerticalStakeBarChart_valueOffset, 0)

        setLabel(a.getString(R.styleable.VerticalStakeBarChart_barText) ?: "")

        val barColor = a.getColor(
            R.styleable.VerticalStakeBarChart_barColor,
            Color.BLUE,
        )
        val barChartDrawable = a.getDrawable(R.styleable.VerticalStakeBarChart_android_drawable)
        // mutate keeps the colour filter from reaching other users of the same drawable. The
        // attribute must hold a LayerDrawable, or this cast throws.
        barChart = barChartDrawable?.mutate() as LayerDrawable

        // The layer list must contain a layer with the id top_chart_value, because the result is
        // stored in a non-null property.
        barValueDrawable = barChart.findDrawableByLayerId(R.id.top_chart_value)

        // SRC_ATOP tints only the value layer's opaque pixels with barColor.
        barValueDrawable.colorFilter =
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(barColor, BlendModeCompat.SRC_ATOP)

        insideValueColor =
            a.getColor(R.styleable.VerticalStakeBarChart_insideValueColor, Color.BLACK)

        outsideValueColor =
            a.getColor(R.styleable.VerticalStakeBarChart_outsideValueColor, Color.WHITE)

        a.recycle()
    }

    fun setValue2(
        newValue: Double?,
        animate: Boolean = true,
        show: Boolean = true,
    ) {
        if (newValue == null) {
            return
        }

        showValue = show

        targetValue = newValue

        // end jumps a running animation to its final frame, so a new animation starts from a
        // settled bar.
        if (animator?.isRunning == true) {
            animator?.end()
        }

        if (animate) {
            // The animation runs from the previous value to the new one. The animator is created
            // only once and later reused with new float values.
            val resume = currentValue
            currentValue = newValue

            if (animator == null) {
                // The "value" property is resolved by reflection to PropertyHolder.setValue, which
                // is why that setter carries @Keep.
                animator = ObjectAnimator.ofFloat(
                    propertyHolder,
                    "value",
                    resume.toFraction(),
                    currentValue.toFraction(),
                ).apply {
                    addUpdateListener(this@VerticalStakeBarChart)
                    interpolator = AccelerateDecelerateInterpolator()
                    startDelay = 200L
                    duration = animationDuration.toLong()
                }
            } else {
                animator?.setFloatValues(
                    resume.toFraction(),
                    currentValue.toFraction(),
                )
            }

            animator?.start()
            invalidate()
        } else {
            currentValue = newValue

            // Before the first layout these bounds are empty, so the bar only gets its real size
            // when onLayout repositions it from currentValue.
            val top = barChart.bounds.top
            val totalHeight = barChart.bounds.bottom - top

            val height = (totalHeight * (1f - currentValue.toFraction())).toInt()

            barValueDrawable.setBounds(
                barChart.bounds.left,
                top + height,
                barChart.bounds.right,
                barChart.bounds.bottom,
            )
            invalidate()
        }
    }

    /**
     * Converts a percentage to a fraction, so 50.0 becomes 0.5.
     */
    fun Double.toFraction(): Float = this.toFloat() / 100

    fun layoutBar(drawable: Drawable, left: Int, top: Int, right: Int, bottom: Int) {
        // The shr runs after the multiplication and halves the total margin. For example, a width
        // of 305 with barWidthPercent 60 gives 3 × 40 = 120, halved to an inset of 60 on each
        // side. The integer division makes widths under 100 px give no inset.
        val inset = ((right - left) / 100) * (100 - barWidthPercent) shr 1
        drawable.setBounds(left + inset, top, right - inset, bottom)
    }

    inner class PropertyHolder {
        @Keep
        fun setValue(newValue: Float) {
            val totalHeight = barChart.bounds.bottom - barChart.bounds.top
            val height = (totalHeight * (1f - newValue)).toInt()

            barValueDrawable.setBounds(
                barChart.bounds.left,
                barChart.bounds.top + height,
                barChart.bounds.right,
                barChart.bounds.bottom,
            )
        }
    }

    /**
     * PropertyHolder only changes bounds, so each animation frame needs an explicit redraw.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        barChart.draw(canvas)
        canvas.drawText(
            ellipsizedLabel,
            labelX,
            labelY,
            labelPaint,
        )

        if (showValue) {
            // getValueY is evaluated before drawText runs, so the colour it sets applies to this
            // same text.
            canvas.drawText(
                "$currentValue%",
                labelX,
                getValueY(),
                valuePaint,
            )
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Account for padding
        val labelHeight =
            (labelPaint.descent() - labelPaint.ascent()).toInt()

        // This is the label's baseline: the top padding plus barPadding plus the text's ascent
        // height.
        labelY = barPadding - labelPaint.ascent() + paddingTop

        val chartLeft = paddingLeft
        // Leaves barPadding both above and below the label. For example, with no top padding,
        // barPadding 10, ascent -15 and descent 4, labelY is 25 and the chart starts at 39.
        val chartTop = labelHeight + barPadding * 2 + paddingTop
        // left, top, right and bottom are in the parent's coordinates, so the differences give the
        // view's own size.
        val chartRight = right - left - paddingRight
        val chartBottom = bottom - top - paddingBottom

        labelWidth = chartRight - chartLeft
        labelX = ((chartLeft + chartRight) / 2).toFloat()

        layoutBar(barChart, chartLeft, chartTop, chartRight, chartBottom)

        // The value layer is rebuilt from currentValue because the bar bounds have just changed.
        val height = getBarTop(currentValue)
        layoutBar(barValueDrawable, chartLeft, height, chartRight, chartBottom)

        updateEllipsizedLabel()
    }

    fun setUpLabel(text: String?) {
        // A null text leaves the current label unchanged.
        text?.let { setLabel(it) }
    }
}
