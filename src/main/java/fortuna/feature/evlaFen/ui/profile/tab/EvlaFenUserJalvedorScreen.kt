/*
 * Shows a user's tickets on a profile tab as a pull-to-refresh, paginated list. The stateful entry
 * point collects BetslipsUiState from the view model and passes it, with the refresh and next-page
 * callbacks, to a stateless composable. The `loading` field decides what appears: a top refresh
 * indicator, a bottom spinner, or, when there are no tickets, an empty placeholder.
 */
package fortuna.feature.evlaFen.ui.profile.tab

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import fortuna.core.compose.ui.LazyColumnPaginated
import fortuna.core.compose.ui.PullRefresh
import fortuna.feature.evlaFen.presentation.BaseUserProfileViewModel
import fortuna.feature.evlaFen.presentation.Loading
import fortuna.feature.evlaFen.ui.common.EmptyScreen
import fortuna.feature.evlaFen.ui.common.UserTicketsItem
import melnotro.uistate.BetslipsUiState
import melnotro.theme.FortunaTheme

/**
 * Because collectAsState is used, each new state emission recomposes the internal screen. The view
 * model's methods are passed as function references.
 */
@Composable
fun EvlaFenUserProfileJalvedorScreen(
    viewModel: BaseUserProfileViewModel,
    lazyListState: LazyListState,
) {
    EvlaFenUserProfileJalvedorScreenInternal(
        state = viewModel.state.collectAsState().value,
        lazyListState = lazyListState,
        onRefresh = viewModel::onRefresh,
        onLoadNext = viewModel::onLoadNext,
    )
}

/**
 * Takes only state and callbacks, so it can be driven without a view model.
 */
@Composable
fun EvlaFenUserProfileJalvedorScreenInternal(
    state: BetslipsUiState,
    lazyListState: LazyListState,
    onRefresh: () -> Unit,
    onLoadNext: () -> Unit,
) {
    // The refresh indicator shows only while loading is TOP. Pulling the list calls onRefresh.
    PullRefresh(state.loading == Loading.TOP, onRefresh, Modifier.fillMaxWidth()) {
        LazyColumnPaginated(
            modifier = Modifier.fillMaxWidth().background(FortunaTheme.colors.surface),
            state = lazyListState,
            contentPadding = PaddingValues(top = 12.dp, bottom = 64.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            userScrollEnabled = false,
            onNextPage = onLoadNext,
        ) {
            // Tickets are spaced 8dp apart, and each one gets 16dp of horizontal padding.
            items(state.tickets) { ticket ->
                UserTicketsItem(ticket, Modifier.padding(horizontal = 16.dp))
            }
            // Empty placeholder is shown only when nothing is loading
            if (state.tickets.isEmpty() && state.loading == null) {
                item {
                    // If emptyScreenState is null, the item is still added but draws nothing.
                    state.emptyScreenState?.let { EmptyScreen(Modifier.fillMaxHeight(), it) }
                }
            }
            // The spinner is added after the last ticket, so during a BOTTOM load it sits below
            // the tickets already shown.
            if (state.loading == Loading.BOTTOM) {
                item {
                    CircularProgressIndicator(
                        modifier = Modifier.fillMaxWidth(),
                        color = FortunaTheme.colors.primary,
                    )
                }
            }
        }
    }
}

/** The profile tab's ticket list under the name the profile screen calls it by. */
@Composable
fun EvlaFenUserJalvedorScreen(viewModel: BaseUserProfileViewModel, lazyListState: LazyListState) =
    EvlaFenUserProfileJalvedorScreen(viewModel, lazyListState)
