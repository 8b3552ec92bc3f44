/*
 * A custom View that draws a Jalvedor status: a status icon and, for the NotSettledYet state only,
 * a pie of losing and winning segments behind it. Setting status triggers a redraw. onDraw draws
 * the segments first and then the icon drawable on top. One Paint object is reused, and each
 * segment method sets its colour before drawing. The drawing bounds are taken from the view size
 * the first time they are needed.
 */
package fortuna.feature.evlaFen.ui.common

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import fortuna.feature.evlaFen.model.Jalvedor
import melnotro.evlafen.EvlaFenColors
import melnotro.evlafen.EvlaFenDimens
import melnotro.resources.EvlaFenDrawables

class JalvedorStatus(context: Context, attributes: AttributeSet) : View(context, attributes) {

    // Converts a percentage (0..100) into degrees of a full circle
    fun Int.toSweepAngle() = this * 3.6f

    /**
     * Returns a new Rect shrunk by inset on all four sides. The receiver is left unchanged.
     */
    fun Rect.insetRect(inset: Int): Rect =
        Rect(left + inset, top + inset, right - inset, bottom - inset)

    /**
     * A redraw is requested only when the new value differs from the current one by equals, so
     * setting the same status again does nothing.
     */
    var status: Jalvedor.JalvedorStatus? = null
        set(value) {
            if (field != value) {
                field = value
                invalidate()
            }
        }

    /**
     * Shared by both segment methods, which each set colour and fill style before drawing.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Created once, on first access during drawing, from the view's width and height at that
     * moment.
     */
    private val bounds: RectF by lazy {
        RectF(0f, 0f, width.toFloat(), height.toFloat())
    }

    fun drawFirstSegment(canvas: Canvas, losing: Int) {
        with(paint) {
            color = ContextCompat.getColor(context, EvlaFenColors.segmentLosing)
            style = Paint.Style.FILL
        }
        // Starts at 270° (the top of the circle) and sweeps clockwise. For example, losing=25
        // gives a 90° wedge from the top to the right side.
        canvas.drawArc(bounds, 270f, losing.toSweepAngle(), true, paint)
    }

    fun drawSecondSegment(canvas: Canvas, winning: Int, losing: Int) {
        with(paint) {
            color = ContextCompat.getColor(context, EvlaFenColors.segmentWinning)
            style = Paint.Style.FILL
        }
        // Starts where the losing wedge ends. With losing=25 and winning=50, this wedge starts at
        // 360° and sweeps 180°.
        canvas.drawArc(bounds, 270f + losing.toSweepAngle(), winning.toSweepAngle(), true, paint)
    }

    /**
     * Any status subtype not listed below throws IllegalArgumentException. checkNotNull throws if
     * the drawable resource cannot be loaded.
     */
    fun createStatusDrawable(status: Jalvedor.JalvedorStatus): Drawable {
        val id = when (status) {
            is Jalvedor.JalvedorStatus.Void -> EvlaFenDrawables.statusVoid
            is Jalvedor.JalvedorStatus.Won -> EvlaFenDrawables.statusWon
            is Jalvedor.JalvedorStatus.Pending -> EvlaFenDrawables.statusPending
            is Jalvedor.JalvedorStatus.NotSettledYet -> EvlaFenDrawables.statusNotSettledYet
            is Jalvedor.JalvedorStatus.Unplayed -> EvlaFenDrawables.statusUnplayed
            is Jalvedor.JalvedorStatus.Lost -> EvlaFenDrawables.statusLost
            else -> throw IllegalArgumentException("Unknown status $status")
        }

        val drawable = checkNotNull(ResourcesCompat.getDrawable(resources, id, null))
        // The bounds are the view bounds rounded outward to whole pixels. Only for NotSettledYet
        // are they inset by the statusIconInset dimension, so the icon sits inside the segment pie
        // and leaves its rim visible.
        drawable.bounds = when (status) {
            is Jalvedor.JalvedorStatus.NotSettledYet -> Rect()
                .also { bounds.roundOut(it) }
                .insetRect(resources.getDimension(EvlaFenDimens.statusIconInset).toInt())
            else -> Rect().also { bounds.roundOut(it) }
        }
        return drawable
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // The canvas parameter is nullable in this override's signature, so drawing stops when it
        // is null.
        if (canvas == null) return
        when (val currentStatus = status) {
            is Jalvedor.JalvedorStatus.NotSettledYet -> {
                drawFirstSegment(canvas, currentStatus.losing)
                drawSecondSegment(canvas, currentStatus.winning, currentStatus.losing)
            }
            else -> Unit
        }
        // Drawn after the segments so the icon appears on top. A null status draws nothing here.
        status?.run { createStatusDrawable(this).draw(canvas) }
    }
}
