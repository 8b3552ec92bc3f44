/*
 * Shows the premade list as a titled carousel of cards with page indicators beside the title,
 * drawn only while the view model's state marks the widget visible. One pager state is shared by
 * the indicators and the carousel, so the page the user swipes to is the one drawn as selected.
 * The view model's odd click and long-click handlers are passed to every card.
 */
package fortuna.feature.home.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import fortuna.core.compose.ui.Carousel
import fortuna.feature.home.presentation.PremadeAkoViewModel
import melnotro.resources.R
import fortuna.core.compose.theme.AppTheme
import org.koin.androidx.compose.koinViewModel

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PremadeAkoList(viewModel: PremadeAkoViewModel = koinViewModel()) {
    val state = viewModel.state.collectAsStateWithLifecycle().value
    // The page count is given as a lambda, so the pager follows the list size when it changes.
    val pagerState = rememberPagerState { state.premadeAkos.size }
    if (state.isWidgetVisible) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                // The weight gives the title whatever width the indicator row leaves.
                SectionHeader(Modifier.weight(1F), text = state.title)
                Row(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
                    horizontalArrangement = Arrangement.spacedBy(3.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    // There is one indicator per card, and an empty list draws none; the current
                    // page gets a 24 by 8 pill in the selected colour, and every other page gets
                    // an 8 dp gray circle.
                    repeat(state.premadeAkos.size) {
                        if (pagerState.currentPage == it) {
                            Box(
                                modifier = Modifier
                                    .width(24.dp)
                                    .height(8.dp)
                                    .background(AppTheme.colors.indicatorSelected, RoundedCornerShape(12.dp)),
                            )
                        } else {
                            Image(
                                painter = painterResource(R.drawable.circle_gray),
                                contentDescription = null,
                                Modifier.size(8.dp, 8.dp)
                            )
                        }
                    }
                }
            }
            // The first value is the narrow edge padding and the second is the wide padding beside
            // a card that has a neighbour.
            val widgetPadding = 8.dp to 32.dp
            // The initial 8 and 32 match page 0 of a list with more than one card.
            var startPaddingValue by remember { mutableStateOf(widgetPadding.first) }
            var endPaddingValue by remember { mutableStateOf(widgetPadding.second) }
            // Content padding is read from the two remembered states, so when the page content
            // changes them the carousel recomposes. With three cards, page 0 gives start 8 and end
            // 32, page 1 gives 32 on both sides, and page 2 gives 32 and 8. A single card is both
            // first and last, so both sides are 8.
            Carousel(
                modifier = Modifier
                    .padding(top = 10.dp)
                    .fillMaxWidth(),
                itemSpacing = 16.dp,
                contentPadding = PaddingValues(start = startPaddingValue, end = endPaddingValue),
                pageCount = state.premadeAkos.size,
                0,
                false,
                pagerState = pagerState,
                content = { _, page ->
                    // Leave room for the neighbouring card on each side that has one
                    startPaddingValue = if (pagerState.currentPage > 0) widgetPadding.second else widgetPadding.first
                    endPaddingValue = if (pagerState.currentPage == state.premadeAkos.lastIndex) {
                        // The last page has no following card, so the end side narrows.
                        widgetPadding.first
                    } else {
                        widgetPadding.second
                    }
                    PremadeAkoCard(state.premadeAkos[page], viewModel::onOddClicked, viewModel::onOddLongClicked)
                },
            )
        }
    }
}
