package cz.pelvalin.fortuna.widgets.scoreboard

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.util.AttributeSet

/**
 * A scoreboard column whose rows show pictures: a drawable a row (team colours), a row of three
 * markers with the first ones filled (baseball outs) or the three bases with the occupied ones
 * filled.
 */
class DrawableColumn @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : Column(context, attrs, defStyleAttr) {

    fun setRowDrawables(drawables: Array<Drawable?>) {
        ensureRows(drawables.size)
        rows.forEachIndexed { index, row ->
            val drawable = drawables.getOrNull(index)
            drawable?.setBounds(0, 0, if (drawable is MarkersDrawable) row.lineHeight * 2 else row.lineHeight, row.lineHeight)
            row.text = ""
            row.setCompoundDrawables(drawable, null, null, null)
        }
    }

    /** A count a row: that many of the row's three markers are filled. */
    fun setRowsDrawableSelected(vararg selected: Int) {
        setRowDrawables(Array(selected.size) { MarkersDrawable(BooleanArray(MARKERS) { i -> i < selected[it] }, false) })
    }

    /** The bases (first, second, third) drawn in the given row, the occupied ones filled. */
    fun setBases(row: Int, bases: BooleanArray) {
        setRowDrawables(Array(row + 1) { if (it == row) MarkersDrawable(bases, true) else null })
    }

    fun clear() {
        setRowDrawables(arrayOfNulls(rows.size))
    }

    private inner class MarkersDrawable(private val filled: BooleanArray, private val diamond: Boolean) : Drawable() {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = currentTextColor() }

        override fun draw(canvas: Canvas) {
            val b = bounds
            val size = b.height() / 3f
            filled.forEachIndexed { i, on ->
                paint.style = if (on) Paint.Style.FILL else Paint.Style.STROKE
                // Bases: first on the right, second on top, third on the left; markers: left to right.
                val cx = if (diamond) b.left + size * (2.5f - i) else b.left + size * (i * 1.5f + 0.5f)
                val cy = if (diamond && i == 1) b.top + size else b.top + size * 2
                canvas.drawCircle(cx, cy, size / 2.5f, paint)
            }
        }

        override fun getIntrinsicWidth() = -1
        override fun setAlpha(alpha: Int) { paint.alpha = alpha }
        override fun setColorFilter(colorFilter: ColorFilter?) { paint.colorFilter = colorFilter }
        @Deprecated("Deprecated in Java")
        override fun getOpacity() = PixelFormat.TRANSLUCENT
    }

    private fun currentTextColor() = headerText.currentTextColor

    private companion object {
        const val MARKERS = 3
    }
}
