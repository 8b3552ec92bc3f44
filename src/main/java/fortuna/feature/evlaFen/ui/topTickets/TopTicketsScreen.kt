/*
 * Renders the top-tickets list from the view model's UI state. The state flow is collected with
 * lifecycle awareness, and nothing is drawn until the first non-null state arrives. The screen is
 * a pull-to-refresh, paginated column: a time filter header, then ticket rows, then either an
 * empty or error placeholder or a bottom spinner. Refresh and next-page requests go back to the
 * view model, and the state's loading field decides which spinner shows.
 */
package fortuna.feature.evlaFen.ui.topTickets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import fortuna.core.compose.ui.LazyColumnPaginated
import fortuna.core.compose.ui.PullRefresh
import fortuna.feature.evlaFen.presentation.Loading
import fortuna.feature.evlaFen.presentation.TopTicketsViewModel
import fortuna.feature.evlaFen.ui.common.EmptyScreen
import fortuna.feature.evlaFen.ui.common.TimeFilter
import fortuna.feature.evlaFen.ui.common.UserTicketsItem
import fortuna.core.compose.theme.AppTheme
import app.evlafen.viewstate.TopTicketsUiState

@Composable
fun TopTicketsScreen(viewModel: TopTicketsViewModel) {
    // Starts as null, so the screen stays blank until the view model emits its first state.
    val state by viewModel.uiState.collectAsStateWithLifecycle(null)
    state?.let { TopTicketsScreenInternal(it, viewModel) }
}

@Composable
fun TopTicketsScreenInternal(state: TopTicketsUiState, viewModel: TopTicketsViewModel) {
    // The pull-refresh indicator shows only for TOP loading, and paging uses BOTTOM, so the two
    // spinners never show at once.
    PullRefresh(state.loading == Loading.TOP, viewModel::onRefresh, Modifier.fillMaxSize()) {
        LazyColumnPaginated(
            contentPadding = PaddingValues(bottom = 64.dp),
            onNextPage = viewModel::onNextPage,
        ) {
            item {
                TimeFilter(
                    state.timeFilter,
                    Modifier
                        .padding(bottom = 16.dp)
                        .background(AppTheme.colors.surface)
                        .padding(horizontal = 16.dp, vertical = 8.dp)
                        .fillMaxWidth(),
                )
            }
            // Ticket ids serve as lazy-list keys, so they must be unique within the list.
            items(state.list, key = { it.ticketState.id }) { item ->
                UserTicketsItem(item, Modifier.padding(horizontal = 16.dp))
                Spacer(Modifier.height(8.dp))
            }
            // This is gated on no loading at all, so the placeholder does not appear while a
            // refresh or page load is still running.
            if (state.list.isEmpty() && state.loading == null) {
                item {
                    // The error state takes precedence over the empty state
                    val emptyScreenState by remember { mutableStateOf(state.errorState ?: state.emptyState) }
                    // If both the error and empty states are null, the item renders nothing.
                    emptyScreenState?.let { EmptyScreen(Modifier.fillMaxSize(), it) }
                }
            }
            if (state.loading == Loading.BOTTOM) {
                item {
                    CircularProgressIndicator()
                }
            }
        }
    }
}
