package melnotro.snapper

import androidx.compose.animation.core.DecayAnimationSpec

/**
 * Layout information of a scrollable layout, used by the snapping calculations.
 */
abstract class SnapperLayoutInfo {

    /**
     * Returns the [SnapperLayoutItemInfo] for the item closest to the snap position.
     */
    abstract fun getClosestItem(): SnapperLayoutItemInfo

    /**
     * Returns the offset of the item at the given index.
     * @param index Index of the item in the layout, 0 (zero) indexed
     * @return Item offset
     */
    abstract fun getItemOffset(index: Int): Int

    /**
     * The starting scroll offset for the scrollable layout.
     * @return Offset position
     */
    abstract fun getStartScrollOffset(): Int

    /**
     * The ending scroll offset for the scrollable layout.
     * @return Offset position
     */
    abstract fun getEndScrollOffset(): Int

    /**
     * Returns the visible size of the scrollable view, in pixels.
     * @return Size
     */
    abstract fun getViewportSize(): Int

    /**
     * @return The calculated snap position, i.e where the Snapper will snap to.
     *
     * @param velocity The current fling velocity in px/s
     * @param decayAnimationSpec The decay animation used for the fling
     * @param startOffset The offset the calculation starts from
     */
    abstract fun calculateSnapOffset(
        velocity: Float,
        decayAnimationSpec: DecayAnimationSpec<Float>,
        startOffset: Float,
    ): Int

    /**
     * Returns true if items can be scrolled forward, i.e. down and right.
     */
    abstract fun canScrollForward(): Boolean

    /**
     * Returns true if items can be scrolled backward, i.e. up and left.
     */
    abstract fun canScrollBackward(): Boolean
}
