/*
 * A nested scroll hook that never consumes horizontal movement and never consumes a positive
 * vertical delta.
 */
package fortuna.feature.live.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

// Lets the scroll state consume upward scrolls before the nested content does.
internal class ScrollConnection(
    private val scrollState: ScrollState,
) : NestedScrollConnection {
    override fun onPreScroll(
        available: Offset,
        source: NestedScrollSource,
    ): Offset =
        if (available.y > 0f) {
            Offset.Zero
        } else {
            // The delta is negated into the scroll state's direction and the consumed part negated
            // back, so available -30 with 20 left gives (0, -20) and leaves -10 for the child.
            Offset(0f, -scrollState.dispatchRawDelta(-available.y))
        }
}
