/*
 * setup subscribes the view to a pager's page changes, onPageSelected stores the new index and
 * invalidates, and onDraw reads the page count from the pager's adapter on each pass and centres
 * the dots in the view.
 */
package cz.pelvalin.fortuna.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * A row of dots, one for each page of a ViewPager; the current page's dot is drawn with the
 * animated (selected) drawable. Without drawables nothing is drawn.
 */
class DotPageIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr), ViewPager.OnPageChangeListener {

    private var dot: Drawable? = null
    private var animatedDot: Drawable? = null
    private var viewPager: ViewPager? = null
    private var selected = 0
    /**
     * The gap between dots, 8dp in pixels; it is also the smallest size a dot is drawn at.
     */
    private val spacing = (8 * resources.displayMetrics.density).toInt()

    fun setDot(drawable: Drawable?) {
        dot = drawable
        invalidate()
    }

    fun setAnimatedDot(drawable: Drawable?) {
        animatedDot = drawable
        invalidate()
    }

    fun setup(pager: ViewPager) {
        // Detaches from any previous pager so that pager's page changes no longer move this
        // indicator.
        viewPager?.removeOnPageChangeListener(this)
        viewPager = pager
        selected = pager.currentItem
        pager.addOnPageChangeListener(this)
        invalidate()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit

    override fun onPageSelected(position: Int) {
        selected = position
        invalidate()
    }

    override fun onPageScrollStateChanged(state: Int) = Unit

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val count = viewPager?.adapter?.count ?: 0
        if (count == 0) return
        // Each dot is a square as wide as the wider drawable, and never narrower than spacing.
        val size = maxOf(dot?.intrinsicWidth ?: 0, animatedDot?.intrinsicWidth ?: 0, spacing)
        val total = count * size + (count - 1) * spacing
        // For example, with spacing 16, size 16 and 3 pages the total is 3*16+2*16=80, so in a
        // view 200 wide the first dot starts at 60.
        var left = (width - total) / 2
        val top = (height - size) / 2
        for (i in 0 until count) {
            // Without an animated drawable, the current page's dot falls back to the plain one.
            val drawable = if (i == selected) animatedDot ?: dot else dot
            drawable?.setBounds(left, top, left + size, top + size)
            drawable?.draw(canvas)
            left += size + spacing
        }
    }
}
