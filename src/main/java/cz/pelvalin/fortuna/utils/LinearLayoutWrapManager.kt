/*
 * Measures a RecyclerView so it can wrap its content. When either side of the spec is not exact,
 * onMeasure fetches items one by one from the recycler and measures each through measureChild into
 * the shared measuredSize array. It sums their sizes along the orientation and takes the cross
 * size from the first item, stopping once the sum reaches a bounded spec size. Padding is then
 * added and the result clamped. primeMeasureSizes seeds measuredSize so that unmeasured positions
 * still count, and setOrientation zeroes the array so the next pass reseeds it.
 */
package cz.pelvalin.fortuna.utils

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.View.MeasureSpec
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.lang.reflect.Field

/**
 * A linear layout manager that measures its items so that the recycler view can wrap its content.
 */
class LinearLayoutWrapManager(context: Context) : LinearLayoutManager(context) {
    companion object {
        /**
         * Resolved once and shared by every instance; later forceDirty calls reuse it.
         */
        private var dirtyFlagField: Field? = null
        /**
         * Shared switch: after a NoSuchFieldException or IllegalAccessException, forceDirty
         * returns at once for all instances.
         */
        private var reflectionEnabled = true

        /**
         * A size-0 UNSPECIFIED spec, passed for the scrolling axis so that items are not bounded
         * by the parent along it.
         */
        fun measureUnspecified(): Int = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)

        /**
         * Sets the dirty flag of the layout params through reflection.
         * Reflection is disabled after the first failure.
         */
        private fun forceDirty(p: RecyclerView.LayoutParams) {
            if (!reflectionEnabled) {
                return
            }
            try {
                if (dirtyFlagField == null) {
                    dirtyFlagField = RecyclerView.LayoutParams::class.java.getDeclaredField("c")
                    dirtyFlagField?.isAccessible = true
                }

                dirtyFlagField?.set(p, true)
            } catch (e: NoSuchFieldException) {
                disableReflection()
            } catch (e: IllegalAccessException) {
                disableReflection()
            }
        }

        private fun disableReflection() {
            reflectionEnabled = false
        }
    }

    private var defaultExtent = 100
    private var scrollOrientation = RecyclerView.HORIZONTAL
    private var skipMeasure = false
    private val hostRecyclerView: RecyclerView? = null
    /**
     * Indexed by RecyclerView.HORIZONTAL and VERTICAL, it holds the last measured item's size and
     * carries over between items and measure passes.
     */
    private val measuredSize = IntArray(2)
    private val tempRect = Rect()

    // ---------------------------------
    // Layout Manager
    // ---------------------------------

    override fun setOrientation(orientation: Int) {
        // The null check covers a call from the superclass constructor, which would run before
        // this array is created.
        if (measuredSize != null && this.orientation != orientation) {
            measuredSize[RecyclerView.HORIZONTAL] = 0
            measuredSize[RecyclerView.VERTICAL] = 0
        }

        super.setOrientation(orientation)
    }

    override fun onMeasure(
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State,
        widthSpec: Int,
        heightSpec: Int
    ) {
        // Keep a reference to current spec
        val widthMode = MeasureSpec.getMode(widthSpec)
        val heightMode = MeasureSpec.getMode(heightSpec)
        val width = MeasureSpec.getSize(widthSpec)
        val height = MeasureSpec.getSize(heightSpec)
        // Wrap means the spec has a bound (AT_MOST or EXACTLY) that caps the sum; fixed means
        // EXACTLY, where the spec size is used as is.
        val widthWrap = widthMode != MeasureSpec.UNSPECIFIED
        val heightWrap = heightMode != MeasureSpec.UNSPECIFIED
        val widthFixed = widthMode == MeasureSpec.EXACTLY
        val heightFixed = heightMode == MeasureSpec.EXACTLY

        // Re-check measure
        val unspec = measureUnspecified()
        // With both sides exact, nothing depends on the items, so the superclass measures and
        // measuredSize stays untouched.
        if (widthFixed && heightFixed) {
            // Calling super
            super.onMeasure(recycler, state, widthSpec, heightSpec)
            return
        }

        // Setup
        val isVertical = orientation == RecyclerView.VERTICAL
        // Positions from count up to layoutCount go to measureEmptyChild, which measures nothing,
        // so each adds the previous item's size again.
        val count = state.itemCount
        val layoutCount = itemCount
        var w = 0
        var h = 0

        // Prime default values
        primeMeasureSizes(width, height, isVertical)

        // Clear cache
        recycler.clear()

        // Loop through elements
        for (i in 0 until layoutCount) {
            if (isVertical) {
                if (!skipMeasure) {
                    if (i < count) {
                        measureChild(recycler, i, width, unspec, measuredSize)
                    } else {
                        // Addition layout from the end
                        measureEmptyChild(i)
                    }
                }

                // Example: heightSpec AT_MOST 300 with 120-pixel items gives h = 120, 240, 360;
                // the loop stops at the third item and the clamp below brings h back to 300.
                h += measuredSize[RecyclerView.VERTICAL]

                if (i == 0) {
                    // Only the first item sets the cross size, so a wider later item does not
                    // widen the view.
                    w = measuredSize[RecyclerView.HORIZONTAL]
                }

                if (heightWrap && h >= height) {
                    // Break if max size has been reached
                    break
                }
            } else {
                if (!skipMeasure) {
                    if (i < count) {
                        measureChild(recycler, i, unspec, height, measuredSize)
                    } else {
                        // Addition layout from the end
                        measureEmptyChild(i)
                    }
                }

                w += measuredSize[RecyclerView.HORIZONTAL]

                if (i == 0) {
                    h = measuredSize[RecyclerView.VERTICAL]
                }

                if (widthWrap && w >= width) {
                    // Break if max size has been reached
                    break
                }
            }
        }

        // Apply dimensions
        if (widthFixed) {
            w = width
        } else {
            // Padding
            w += paddingLeft + paddingRight

            // Fix for child width > wrapping parent
            if (widthWrap) {
                // Example: three 100-pixel items plus padding 16 + 16 give 332 under AT_MOST 500
                // and 300 under AT_MOST 300; under UNSPECIFIED the padded sum of 332 is kept.
                w = w.coerceAtMost(width)
            }
        }

        if (heightFixed) {
            h = height
        } else {
            // Padding
            h += paddingTop + paddingBottom

            // Fix for child height > wrapping parent
            if (heightWrap) {
                h = h.coerceAtMost(height)
            }
        }

        // Calling parent
        setMeasuredDimension(w, h)

        // Disable overscroll if wrapping anything
        if (hostRecyclerView != null && scrollOrientation == RecyclerView.VERTICAL) {
            val disableOverscroll = (isVertical && (!heightWrap || h < height)) ||
                (!isVertical && (!widthWrap || w < width))
            hostRecyclerView?.overScrollMode =
                if (disableOverscroll) View.OVER_SCROLL_NEVER else View.OVER_SCROLL_ALWAYS
        }
    }

    /**
     * Measure an item to an output array.
     */
    private fun measureChild(
        recycler: RecyclerView.Recycler,
        position: Int,
        width: Int,
        height: Int,
        dimensions: IntArray
    ) {
        // Validate position
        val v: View
        try {
            v = recycler.getViewForPosition(position)
        } catch (e: IndexOutOfBoundsException) {
            // The array keeps its primed or previous size, so the missing item still counts with
            // that size.
            return
        }

        // Base
        val p = v.layoutParams as RecyclerView.LayoutParams

        // Paddings
        val hPadding = paddingLeft + paddingRight
        val vPadding = paddingTop + paddingBottom

        // Margins
        val hMargin = p.leftMargin + p.rightMargin
        val vMargin = p.topMargin + p.bottomMargin

        // Fix for margin and decoration
        forceDirty(p)

        // Decorations
        calculateItemDecorationsForChild(v, tempRect)
        val hDecoration = getLeftDecorationWidth(v) + getRightDecorationWidth(v)
        val vDecoration = getTopDecorationHeight(v) + getBottomDecorationHeight(v)

        // Specs
        val wSpec = RecyclerView.LayoutManager.getChildMeasureSpec(
            width,
            hPadding + hMargin + hDecoration,
            p.width,
            canScrollHorizontally()
        )
        // On the scrolling axis, an item without a fixed size gets an UNSPECIFIED spec; across it,
        // the given size minus padding, margins and decorations bounds it.
        val hSpec = RecyclerView.LayoutManager.getChildMeasureSpec(
            height,
            vPadding + vMargin + vDecoration,
            p.height,
            canScrollVertically()
        )

        // Validate size
        v.measure(wSpec, hSpec)

        // Calculate end size
        val mw = getDecoratedMeasuredWidth(v) + p.leftMargin + p.rightMargin
        // Example: a decorated height of 49 with top and bottom margins of 8 gives mh = 65.
        val mh = getDecoratedMeasuredHeight(v) + p.bottomMargin + p.topMargin

        // Fill
        dimensions[RecyclerView.HORIZONTAL] = mw
        dimensions[RecyclerView.VERTICAL] = mh

        // Fix for margin and decoration
        forceDirty(p)

        // Cleanup
        recycler.recycleView(v)
    }

    /**
     * Hook for measuring layouts beyond the adapter items; does nothing.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun measureEmptyChild(position: Int) {
    }

    /**
     * Primes the measure sizes for calculation.
     * We always assume default extent.
     */
    private fun primeMeasureSizes(width: Int, height: Int, isVertical: Boolean) {
        // Seeds only when both entries are zero, as on the first pass or after setOrientation
        // reset them; otherwise the last measured size is kept.
        if (measuredSize[RecyclerView.HORIZONTAL] == 0 &&
            measuredSize[RecyclerView.VERTICAL] == 0
        ) {
            if (isVertical) {
                // Vertical: the cross size is the spec width and the size along the list is
                // defaultExtent, so a 360-wide list starts from 360 x 100.
                measuredSize[RecyclerView.HORIZONTAL] = width
                measuredSize[RecyclerView.VERTICAL] = defaultExtent
            } else {
                measuredSize[RecyclerView.HORIZONTAL] = defaultExtent
                measuredSize[RecyclerView.VERTICAL] = height
            }
        }
    }
}
