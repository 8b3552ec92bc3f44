/*
 * Shows the promoted matches in a horizontal carousel where the card at the pager's current
 * position is full height and its neighbours are squashed vertically. The start and end content
 * padding live in two remembered states. The page content lambda writes them from the pager's
 * current page while pages compose, and TopEventsWidget reads them back into contentPadding, so a
 * change shows up on a later recomposition.
 */
package fortuna.feature.home.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import fortuna.core.compose.ui.Carousel
import fortuna.feature.home.presentation.TopEventListViewModel
import androidx.compose.ui.util.lerp
import kotlin.math.abs

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TopEventsWidget(
    liveText: String = "",
    items: List<TopEventListViewModel.State.PromotedMatch>
) {
    // Starts at 8dp so the first page sits near the start edge before any page has been composed.
    val startPaddingValue = remember { mutableStateOf(paddings.first) }
    // Starts at 32dp, which leaves room at the end for the next card to peek in.
    val endPaddingValue = remember { mutableStateOf(paddings.second) }

    Carousel(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 9.dp),
        16.dp,
        contentPadding = PaddingValues(
            start = getStartPadding(startPaddingValue),
            end = getEndPadding(endPaddingValue)
        ),
        pageCount = items.size,
        0,
        false,
        false,
        content = { pagerState, page ->
            setStartPadding(
                state = startPaddingValue,
                newValue = if (pagerState.currentPage > 0) paddings.second else paddings.first
            )
            setEndPadding(
                state = endPaddingValue,
                newValue = if (pagerState.currentPage == items.lastIndex) paddings.first else paddings.second
            )
            PromotedMatchCard(
                liveText = liveText,
                state = items[page],
                modifier = Modifier.carouselItem(pagerState, page)
            )
        }
    )
}

/**
 * Padding pair as (narrow, wide). On the first page the padding is start 8 and end 32. On middle
 * pages both are 32. On the last page it is start 32 and end 8.
 */
private val paddings = 8.dp to 32.dp

@OptIn(ExperimentalFoundationApi::class)
private fun Modifier.carouselItem(pagerState: PagerState, page: Int): Modifier {
    // Each card fills the pager page but is never narrower than 167dp.
    return fillMaxWidth()
        .widthIn(min = 167.dp)
        .graphicsLayer {
            // This is the distance of this page from the pager's scroll position. With currentPage
            // 2, page 3 and offset 0.4 it is |2-3+0.4| = 0.6.
            val intermediateFraction = abs(pagerState.currentPage - page + pagerState.currentPageOffsetFraction)
            // Continuing that example, the fraction is 1-0.6 = 0.4, giving a scale of
            // 0.75+0.25*0.4 = 0.85. Pages one or more away clamp to 0.75.
            val scale = lerp(
                start = 0.75f,
                stop = 1f,
                fraction = 1f - intermediateFraction.coerceIn(0f, 1f)
            )
            // Only the height is scaled, so cards keep their width and their spacing.
            scaleY = scale
        }
}

private fun setStartPadding(state: MutableState<Dp>, newValue: Dp) {
    state.value = newValue
}

private fun setEndPadding(state: MutableState<Dp>, newValue: Dp) {
    state.value = newValue
}

private fun getStartPadding(state: MutableState<Dp>) = state.value

private fun getEndPadding(state: MutableState<Dp>) = state.value
