/*
 * Renders a paged history list from the view model's state stream inside a scaffold with
 * pull-to-refresh. Data state draws one card per item plus a shimmer row that requests the next
 * page when it is composed, and Error state draws a single error block. The view model is told
 * about every ON_RESUME of the hosting lifecycle through an observer that lives as long as this
 * composable.
 */
package fortuna.feature.jalvedorHistory.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import fortuna.core.chat.model.ScreenName
import fortuna.core.compose.ui.PullRefresh
import fortuna.core.toolbar.ui.DarkFortunaToolbar
import melnotro.theme.FortunaTheme
import fortuna.feature.jalvedorHistory.presentation.JalvedorHistoryState as JalvedorHistoryScreenState
import fortuna.feature.jalvedorHistory.presentation.JalvedorHistoryViewModel

@Composable
fun JalvedorHistoryScreen(viewModel: JalvedorHistoryViewModel, title: String, isNewDesign: Boolean) {
    // The Lifecycle itself, not its owner, is held here, and it keys the DisposableEffect below so
    // the observer moves if the lifecycle changes.
    val lifecycleOwner = LocalLifecycleOwner.current.lifecycle
    // Collection runs only while the lifecycle is at least STARTED, so state emitted in the
    // background is picked up on return.
    val state = viewModel.state.collectAsStateWithLifecycle()
    val listState = rememberLazyListState()

        // The refresh indicator spins while state is Empty, and the else branch below adds no rows
        // then, so the indicator is the only feedback during that phase.
        Scaffold(
            topBar = {
                if (isNewDesign)
                    DarkFortunaToolbar(
                        primaryContent = { renderTitle(title) },
                        showBackButton = true,
                        screenName = ScreenName.TICKET_HISTORY,
                        modifier = Modifier,
                    )
            },
            containerColor = FortunaTheme.colors.background,
        ) { paddingValues ->
            PullRefresh(
                isRefreshing = state.value is JalvedorHistoryScreenState.Empty,
                onRefresh = viewModel::onRefresh,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues),
            ) {
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize(),
                    state = listState,
                    contentPadding = PaddingValues(vertical = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    when (val currentState = state.value) {
                        is JalvedorHistoryScreenState.Data -> {
                            // Items are keyed by id so cards keep identity as pages are appended;
                            // Compose rejects duplicate keys, so ids must be unique across all
                            // loaded pages.
                            items(currentState.items, key = { it.id }) { item ->
                                JalvedorHistoryItemCard(
                                    jalvedorHistoryCardItem = item,
                                    onClicked = viewModel::onJalvedorClick,
                                    onEarlyCashOutClicked = { },
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(horizontal = 16.dp)
                                )
                            }
                            // This trailing row has no key and only shows content when
                            // hasMorePages is true, so the last page ends the list without a
                            // placeholder.
                            item {
                                if (currentState.hasMorePages) {
                                    JalvedorHistoryItemCardShimmer(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(horizontal = 16.dp)
                                    )
                                    // The effect runs when this row enters composition, which
                                    // happens once it is scrolled near the viewport, so loading is
                                    // driven by scrolling rather than by a threshold index.
                                    LaunchedEffect(Unit) {
                                        viewModel.loadNextPage()
                                    }
                                }
                            }
                        }
                        is JalvedorHistoryScreenState.Error -> {
                            // The error block is one list item so pull-to-refresh still works over
                            // it.
                            item {
                                JalvedorHistoryErrorState(
                                    icon = painterResource(currentState.icon),
                                    title = currentState.title,
                                    message = currentState.message,
                                    buttonState = currentState.retry,
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(top = 65.dp)
                                )
                            }
                        }

                        else -> {}
                    }
                }
            }
        }

    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                viewModel.viewOnResume()
            }
        }
        lifecycleOwner.addObserver(observer)
        // Removing the observer on dispose stops viewOnResume calls after the screen leaves
        // composition and lets the old observer go when the key changes.
        onDispose {
            lifecycleOwner.removeObserver(observer)
        }
    }
}
