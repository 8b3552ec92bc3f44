/*
 * Shows a list of bettors from the view model's UI state, with pull-to-refresh and paging, and
 * draws nothing until that state is non-null. TopBettorsScreen collects the state in a
 * lifecycle-aware way and also listens for scroll-to-top events. Each non-null event animates the
 * list to its first item and then calls onScrolledToTop. TopBettorsScreenInternal draws a header
 * row with the time filter and filter button, then one row per bettor, then a bottom spinner when
 * needed. Refresh and next-page requests go straight to the view model.
 */
package fortuna.feature.evlaFen.ui.topBettors

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import fortuna.core.compose.ui.LazyColumnPaginated
import fortuna.core.compose.ui.PullRefresh
import fortuna.feature.evlaFen.presentation.Loading
import fortuna.feature.evlaFen.presentation.TopBettorsViewModel
import fortuna.feature.evlaFen.ui.common.FilterButton
import fortuna.feature.evlaFen.ui.common.TimeFilter

import app.evlafen.viewstate.TopBettorsUiState
import fortuna.core.compose.theme.AppTheme

@Composable
internal fun TopBettorsScreen(viewModel: TopBettorsViewModel) {
    // The screen stays empty while this is null, so nothing shows before the view model's first
    // state.
    val state by viewModel.uiState.collectAsStateWithLifecycle()

    state?.also {

        val scrollToTop by viewModel.scrollToTopEvents.collectAsState(null)
        // One list state shared by the scroll effect below and the paginated list, so both act on
        // the same scroll position.
        val lazyColumnState = rememberLazyListState()
        // Keyed on the collected event value, so this runs whenever a new request arrives
        LaunchedEffect(scrollToTop) {
            // The starting null from collectAsState means no request has come yet, so nothing
            // scrolls.
            if (scrollToTop == null) return@LaunchedEffect
            lazyColumnState.animateScrollToItem(0)
            // Runs only after the animation ends, since animateScrollToItem suspends until then; a
            // newer event cancels this coroutine first, so the call is skipped.
            viewModel.onScrolledToTop()
        }

        Column {
            TopBettorsScreenInternal(state = it, lazyColumnState = lazyColumnState, viewModel = viewModel)
        }
    }

}

@Composable
private fun TopBettorsScreenInternal(
    state: TopBettorsUiState,
    lazyColumnState: LazyListState,
    viewModel: TopBettorsViewModel
) {
    Column {
        // The refresh indicator spins only for Loading.TOP; Loading.BOTTOM shows the list-end
        // spinner instead.
        PullRefresh(
            isRefreshing = state.loading == Loading.TOP,
            onRefresh = viewModel::onRefresh
        ) {
            LazyColumnPaginated(
                state = lazyColumnState,
                contentPadding = PaddingValues(bottom = 64.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                onNextPage = viewModel::onNextPage
            ) {
                // The header is item 0, so it scrolls with the rows, and the scroll-to-top effect
                // lands on it.
                item {
                    Row(
                        modifier = Modifier
                            .padding(bottom = 8.dp)
                            .fillMaxWidth()
                            .background(AppTheme.colors.headerBackground)
                            .padding(horizontal = 16.dp, vertical = 8.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        TimeFilter(
                            state = state.timeFilter,
                            modifier = Modifier
                                .weight(1f)
                                .padding(end = 8.dp)
                        )

                        FilterButton(state.filterButtonState)
                    }
                }

                // Lazy list keys must be unique, so the position and username pair must not repeat
                // across loaded pages.
                items(state.list, key = { it.position + it.username }) { bettorModel ->
                    TopBettorsItem(bettorModel = bettorModel)
                }

                // Added as the last item only while loading is BOTTOM, so the spinner sits below
                // the final bettor.
                if (state.loading == Loading.BOTTOM) {
                    item {
                        BottomLoadingIndicator()
                    }
                }
            }
        }
    }
}
