/*
 * Renders a view model's top-bets state as a pull-to-refresh, paginated list of betslips.
 * BetListScreen collects the state and scroll-to-top flows, shows nothing until the first state
 * arrives, then passes that state and a remembered list position to BetListScreenInternal. The
 * internal composable places a header row, the betslips and either an empty screen or a bottom
 * loader in the list. The loading state decides which indicator shows: TOP drives the pull-refresh
 * spinner and BOTTOM appends a loader row.
 */
package fortuna.feature.evlaFen.ui.topBets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import fortuna.core.compose.ui.LazyColumnPaginated
import fortuna.core.compose.ui.ods.SelectionButtonLayout
import fortuna.feature.evlaFen.presentation.Loading
import fortuna.feature.evlaFen.presentation.TopBetListBaseViewModel
import fortuna.feature.evlaFen.ui.common.EmptyScreen
import fortuna.feature.evlaFen.ui.common.FilterButton
import fortuna.feature.evlaFen.ui.common.SelectionButton
import fortuna.feature.evlaFen.ui.common.UserTicketsItem
import fortuna.core.compose.theme.AppTheme

@Composable
fun BetListScreen(
    vm: TopBetListBaseViewModel
) {
    // With a null initial value, the first composition renders nothing, because the let below
    // skips until the flow emits.
    val state by vm.state.collectAsState(initial = null)
    // This is kept as a State object rather than a delegate so the effect can read its current
    // value, and the null start means no scroll happens on first composition.
    val scrollToTop = vm.scrollToTopFlow.collectAsState(initial = null)

    state?.let { state: TopBetListBaseViewModel.State ->
        val lazyColumnState = rememberLazyListState()
        // The effect restarts whenever the scroll-to-top value changes, and the null check ignores
        // the initial value.
        LaunchedEffect(key1 = scrollToTop.value, block = {
            if (scrollToTop.value != null) {
                lazyColumnState.animateScrollToItem(0)
                // animateScrollToItem suspends until the animation ends, so the view model is told
                // only after the list has reached the top.
                state.onScrolledToTop()
            }
        })
        BetListScreenInternal(state, lazyColumnState)
    }
}

@OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
@Composable
internal fun BetListScreenInternal(
    state: TopBetListBaseViewModel.State,
    lazyColumnState: LazyListState,
) {

    // Refreshing is true only for Loading.TOP, the same condition the indicator uses, so the two
    // stay in step.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = state.loadingState == Loading.TOP,
        onRefresh = state.onRefresh
    )

    SelectionButtonLayout(
        state.selectionButtonState,
    ) { selectionButtonState ->
        Box(
            Modifier.pullRefresh(pullRefreshState),
            contentAlignment = Alignment.TopStart
        ) {
            LazyColumnPaginated(
                state = lazyColumnState,
                contentPadding = PaddingValues(bottom = 64.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                onNextPage = state.onNextPage,
                content = {
                    item {
                        // The header is the first list item, so it scrolls away with the list. The
                        // outer bottom padding leaves an 8dp gap outside the coloured band.
                        Row(
                            modifier = Modifier
                                .padding(bottom = 8.dp)
                                .fillMaxWidth()
                                .background(AppTheme.colors.background)
                                .padding(horizontal = 16.dp, vertical = 8.dp),
                            verticalAlignment = Alignment.Top,
                            horizontalArrangement = Arrangement.SpaceBetween,
                        ) {
                            // With SpaceBetween, a lone child would sit at the start, so the empty
                            // Box keeps FilterButton at the right edge when there is no selection
                            // button.
                            state.selectionButtonState?.let { _ ->
                                SelectionButton(state = selectionButtonState)
                            } ?: Box(contentAlignment = Alignment.TopStart) {}
                            FilterButton(state = state.filterButtonState)
                        }
                    }

                    // Betslips
                    items(
                        items = state.betslips,
                        key = { it.ticketState.id },
                        itemContent = { jalvedor ->
                            UserTicketsItem(
                                state = jalvedor,
                                modifier = Modifier.padding(horizontal = 16.dp)
                            )
                        }
                    )
                    if (state.betslips.isEmpty() && state.loadingState == null) {
                        // This item appears only when there are no betslips and no load is
                        // running, and it stays blank if emptyState is null.
                        item {
                            state.emptyState?.let { emptyState ->
                                EmptyScreen(
                                    modifier = Modifier.fillMaxSize(),
                                    state = emptyState
                                )
                            }
                        }
                    }
                    if (state.loadingState == Loading.BOTTOM) {
                        // The loader is appended after the last betslip while the next page loads.
                        item { UiCore.Loading.Bottom() }
                    }
                },
            )
            // Drawing the indicator after the list in the Box puts it on top, centred at the upper
            // edge.
            PullRefreshIndicator(
                refreshing = state.loadingState == Loading.TOP,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter),
            )
        }
    }
}
