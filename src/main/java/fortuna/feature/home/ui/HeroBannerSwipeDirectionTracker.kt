/*
 * Drag callback that consumes each pointer change and records the sign of the horizontal drag in
 * shared state, which HeroBannerAutoScrollAction reads.
 */
package fortuna.feature.home.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputChange

internal class HeroBannerSwipeDirectionTracker(
    private val swipeDirection: MutableState<Int>
): (PointerInputChange, Float) -> Unit {
    override fun invoke(change: PointerInputChange, dragAmount: Float) =
        updateSwipeDirection(change, dragAmount)

    private fun updateSwipeDirection(change: PointerInputChange, dragAmount: Float) {
        // Marks the change as consumed, so handlers that check for consumption skip it.
        change.consume()
        // 0: dragged to the right, 1: dragged to the left, -1: no horizontal movement
        swipeDirection.value =
            when {
                // For example, a dragAmount of 12.5 gives 0, -3 gives 1, and exactly 0 gives -1.
                dragAmount > 0f -> 0
                dragAmount < 0f -> 1
                else -> -1
            }
    }
}
