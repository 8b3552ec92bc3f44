/*
 * Supplies a top-live-events widget to a host list via the InspirationWidgetSource contract.
 * createState builds a TopLiveEventsWidgetState from the view model's state and keeps the tab
 * pager on the right page as favourite tabs are added or removed. items then adds that state to a
 * LazyListScope. The four mutable fields carry favourite-tab tracking from one composition to the
 * next, so one instance holds that history across recompositions.
 */
package cz.pelvalin.fortuna.fragments.live

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import cz.pelvalin.fortuna.viewmodel.LiveEventState
import cz.pelvalin.fortuna.viewmodel.TopLiveEventsViewModel
import fortuna.core.compose.tool.LifecycleEventResender
import fortuna.core.compose.tool.Origin
import app.bitmap.IdResolver
import melnotro.herobanner.InspirationWidgetSource
import app.live.TopLiveEventsWidgetState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel

class TopLiveEventsWidgetProviderImpl(
    private val iconProvider: IdResolver,
) : InspirationWidgetSource {
    companion object

    /**
     * Counts the shifts caused by a favourite tab being added or removed; it is the key of the
     * LaunchedEffect below, so each increment restarts the scroll.
     */
    private var favouriteChangeCount: Int = 0
    /**
     * The favourite-tab state seen in the previous composition, compared with the current one to
     * detect a repeat.
     */
    private var lastFavouriteState: LiveEventState.FavouriteTabState? = null
    private var sameFavouriteTab: Boolean = false
    /**
     * While true, the next composition keeps the current page instead of shifting it.
     */
    private var firstRun = true

    @Composable
    override fun createState(key: Unit): Any? {
        val viewModel = koinViewModel<TopLiveEventsViewModel>()
        LifecycleEventResender(viewModel)
        // The state is read with lifecycle awareness, so collection pauses while the lifecycle is
        // below its active state.
        val state = viewModel.state.collectAsStateWithLifecycle().value

        val tabs = state.tabs
        val coroutineScope = rememberCoroutineScope()
        // Until the state has an initialTab, no pager is created and createState returns null.
        val initial = state.initialTab?.let { initialTab ->
            val pagerState = rememberPagerState(
                initialPage = initialTab.value, pageCount = { tabs?.size ?: 0 },
            )
            // True when the previous and current states are both PLUS or both MINUS, so the same
            // change is not applied twice in a row.
            sameFavouriteTab =
                LiveEventState.FavouriteTabState.isPlusFavouriteTab(lastFavouriteState) && LiveEventState.FavouriteTabState.isPlusFavouriteTab(
                    state.favouriteTabState,
                ) ||
                    LiveEventState.FavouriteTabState.isMinusFavouriteTab(lastFavouriteState) && LiveEventState.FavouriteTabState.isMinusFavouriteTab(
                        state.favouriteTabState,
                    )
            // Example: last state SAME, now PLUS_FAVOURITE_TAB, current page 2, so the target is
            // page 3 and the counter goes up. If the state stays PLUS next time, the target stays
            // at the current page.
            val to = if (!firstRun && !sameFavouriteTab) {
                when (state.favouriteTabState) {
                    LiveEventState.FavouriteTabState.SAME -> pagerState.currentPage
                    LiveEventState.FavouriteTabState.PLUS_FAVOURITE_TAB -> {
                        favouriteChangeCount++
                        pagerState.currentPage + 1
                    }
                    LiveEventState.FavouriteTabState.MINUS_FAVOURITE_TAB -> {
                        favouriteChangeCount++
                        pagerState.currentPage - 1
                    }
                }
            } else {
                firstRun = false
                pagerState.currentPage
            }

            // Also runs on the first composition with count 0, scrolling to the current page.
            // Resetting firstRun stops the next composition from shifting the page again.
            LaunchedEffect(favouriteChangeCount) {
                firstRun = true
                coroutineScope.launch {
                    // Wait briefly before scrolling when the target is the last tab
                    if (tabs?.lastIndex == to) {
                        delay(100)
                    }

                    pagerState.scrollToPage(to)
                }
            }

            lastFavouriteState = state.favouriteTabState

            TopLiveEventsWidgetState(
                state = state,
                pagerState = pagerState,
                showWithSize = false,
                initialTab = initialTab.value,
                stickyHeader = false,
                tabs = tabs,
                onFavoriteClicked = viewModel::onFavoriteClick,
                onOddClicked = {
                    viewModel.oddClick(it)
                },
                onMatchClicked = viewModel::navigateToMatch,
                onOddLongClicked = {
                    viewModel.delegateOddClick(it)
                },
                onRefresh = {
                    viewModel.onRefresh()
                },
            )
        }
        return initial
    }

    override fun items(
        lazyListScope: LazyListScope,
        state: Any?,
        origin: Origin,
        modifier: Modifier,
    ) {
        with(lazyListScope) {
            topLiveEvents(
                modifier = modifier,
                state = state as? TopLiveEventsWidgetState,
                iconProvider = iconProvider,
            )
        }
    }
}
