/*
 * Provides a modifier for a tab indicator that interpolates width and left offset between the
 * current tab and its neighbour from the pager's scroll fraction. Because it is composed, the
 * pager state is read during composition, so the indicator follows the scroll.
 */
package fortuna.core.compose.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.TabPosition
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.lerp
import kotlin.math.absoluteValue

/** Moves a tab row's indicator along with the pager, between the current tab and the next. */
fun Modifier.pagerTabIndicatorOffset(
    pagerState: PagerState,
    tabPositions: List<TabPosition>,
): Modifier = composed {
    // When there are no tab positions, the modifier is returned unchanged, which avoids indexing
    // an empty list.
    if (tabPositions.isEmpty()) {
        this
    } else {
        // currentPage is clamped so that a pager with more pages than tabs cannot index past the
        // last tab.
        val page = pagerState.currentPage.coerceIn(0, tabPositions.lastIndex)
        val fraction = pagerState.currentPageOffsetFraction
        val current = tabPositions[page]
        // A positive fraction heads to the next tab and a negative one to the previous tab. On the
        // first or last tab the missing neighbour falls back to current.
        val target = tabPositions.getOrNull(if (fraction > 0) page + 1 else page - 1) ?: current
        val progress = fraction.absoluteValue
        // For page 1 with fraction 0.25, width and left both move a quarter of the way from tab 1
        // to tab 2.
        val width = lerp(current.width, target.width, progress)
        val left = lerp(current.left, target.left, progress)
        // wrapContentSize(BottomStart) pins the indicator to the bottom-left of the full-width row
        // before it is offset and sized.
        fillMaxWidth()
            .wrapContentSize(Alignment.BottomStart)
            .offset(x = left)
            .width(width)
    }
}

