package fortuna.core.compose.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

/**
 * A layout that automatically collapses its top content as the user scrolls down, and reappears as
 * the user scrolls up.
 *
 * This composable listens to scroll events via [nestedScroll] and adjusts the vertical position of
 * two elements:
 * - The [collapsingTop] element is the content that collapses (scrolls out of view).
 * - The [bodyContent] is the scrollable main content that sticks below the top.
 *
 * The layout will not scroll beyond the height of the [collapsingTop] element, and will not scroll
 * past its original position.
 *
 * @param collapsingTop The composable content that appears at the top and will scroll away when the
 *   user scrolls down.
 * @param bodyContent The composable content that follows beneath the top content, scrolling
 *   vertically with the user.
 * @param modifier Modifier to apply to the root layout container.
 */
@Composable
fun CollapsingLayout(
    collapsingTop: @Composable BoxScope.() -> Unit,
    bodyContent: @Composable BoxScope.() -> Unit,
    modifier: Modifier = Modifier,
) {
    // Stays 0 until the top is first measured, so no scroll is consumed before then.
    val topHeight = remember { mutableStateOf(0f) }
    // Kept within [-topHeight, 0]: 0 is fully expanded and -topHeight is fully collapsed.
    val scrollOffset = remember { mutableStateOf(0f) }

    val nestedScrollConnection = remember {
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                // Collapsing runs before the body scrolls, and only for negative (upward) deltas.
                // The body receives whatever is not consumed here.
                if (available.y >= 0) return Offset.Zero
                // Exact float equality works because coerceIn returns the bound itself when it
                // clamps.
                val alreadyCollapsed = getOffset(scrollOffset) == -getTopHeight(topHeight)
                if (alreadyCollapsed) return Offset.Zero
                return consumeVerticalScroll(scrollOffset, topHeight, available.y)
            }

            override fun onPostScroll(
                consumed: Offset,
                available: Offset,
                source: NestedScrollSource,
            ): Offset {
                // Expanding uses only the positive delta the body did not consume, so the top
                // reappears once the body can no longer scroll that way.
                if (available.y <= 0) return Offset.Zero
                val alreadyExpanded = getOffset(scrollOffset) == 0f
                if (alreadyExpanded) return Offset.Zero
                return consumeVerticalScroll(scrollOffset, topHeight, available.y)
            }
        }
    }

    Box(
        modifier = modifier.fillMaxHeight().nestedScroll(nestedScrollConnection),
        contentAlignment = Alignment.TopStart,
    ) {
        Box(
            modifier =
                Modifier.onSizeChanged { setTopHeight(topHeight, it.height.toFloat()) }.offset {
                    // Reading state inside the offset lambda defers it to placement, so scrolling
                    // re-places without recomposing.
                    IntOffset(0, getOffset(scrollOffset).roundToInt())
                }
        ) {
            collapsingTop()
        }

        Box(
            modifier =
                Modifier.offset {
                    // The body follows the top's bottom edge. With a height of 200 and an offset
                    // of -50, it sits at y = 150.
                    IntOffset(
                        x = 0,
                        y = (getTopHeight(topHeight) + getOffset(scrollOffset)).roundToInt(),
                    )
                }
        ) {
            bodyContent()
        }
    }
}

private fun consumeVerticalScroll(
    scrollOffset: MutableState<Float>,
    topHeight: MutableState<Float>,
    delta: Float,
): Offset {
    // A non-finite delta is treated as zero so the offset never becomes NaN or infinite.
    val safeDelta = if (!delta.isFinite()) 0f else delta
    val current = getOffset(scrollOffset)
    // With a height of 200, current = -180 and delta = -50, next = -200 and -20 is consumed. The
    // remaining -30 passes on.
    val next = (current + safeDelta).coerceIn(-getTopHeight(topHeight), 0f)
    setOffset(scrollOffset, next)
    val consumedY = next - current
    return Offset(x = 0f, y = consumedY)
}

private fun setTopHeight(state: MutableState<Float>, value: Float) {
    state.value = value
}

private fun setOffset(state: MutableState<Float>, value: Float) {
    state.value = value
}

private fun getOffset(state: MutableState<Float>) = state.value

private fun getTopHeight(state: MutableState<Float>) = state.value
