/*
 * Builds a user profile screen: a header with the user's name and a pluralised inspirations count,
 * a sticky tab row, and a two-tab pager where each tab shows a list backed by its own view model.
 * The public composable builds the header info, the tabs and two inner list states, then hands
 * them to the internal composable. That composable puts the pager inside an outer lazy column and
 * routes vertical drags itself, so the outer list and the current tab's list scroll as one. The
 * current pager page decides which inner list state receives the drags.
 */
package fortuna.feature.evlaFen.ui.profile

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.rememberScrollableState
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import fortuna.core.compose.ui.OldTabHeader
import fortuna.core.compose.ui.OldTabPager
import fortuna.core.compose.ui.TabScreenDefaults
import fortuna.core.localisation.domain.StringKey
import fortuna.feature.evlaFen.di.getEvlaFenScope
import fortuna.feature.evlaFen.ui.profile.tab.EvlaFenUserJalvedorScreen
import app.evlafen.viewstate.BettingProfileActiveViewModel
import app.evlafen.viewstate.BettingProfileSettledViewModel
import melnotro.formatting.CountFormatter
import melnotro.localisation.LocalisationService
import melnotro.userprofile.UserProfileArgs
import melnotro.search.inspirationsCount
import fortuna.core.compose.state.Tab
import melnotro.theme.Theme
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.launch
import org.koin.androidx.compose.get
import org.koin.androidx.compose.getKoin
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
fun EvlaFenUserProfileScreen(args: UserProfileArgs) {
    val localisationService: LocalisationService = get()
    val countFormatter: CountFormatter = get()
    // A null inspirationsCount is treated as 0, both for picking the plural form and for the
    // formatted number passed in.
    val user = UserProfileState.UserInfo(
        name = args.profile.username,
        team = args.profile.country,
        subtitle = localisationService.translatePlural(
            StringKey.TICKET_ARENA_TICKET_INSPIRATIONS,
            args.profile.inspirationsCount ?: 0,
            countFormatter.format(args.profile.inspirationsCount ?: 0, false)
        )
    )
    val state = UserProfileState(user)
    // The inner list states are created here, outside the tab content, so the internal composable
    // can read and scroll them directly.
    val activeState = rememberLazyListState()
    val settledState = rememberLazyListState()
    // Tab order matters: index 0 is the active tab and index 1 the settled tab, matching the order
    // of innerStates.
    val tabs = persistentListOf(
        Tab(
            title = localisationService.translate(StringKey.TICKET_ARENA_PROFILE_TAB_ACTIVE),
        ) {
            // Each tab resolves its view model from the feature's Koin scope and passes the
            // profile args as parameters.
            val activeVm = koinViewModel<BettingProfileActiveViewModel>(
                scope = getKoin().getEvlaFenScope(),
                parameters = { parametersOf(args) }
            )
            EvlaFenUserJalvedorScreen(activeVm, activeState)
        },
        Tab(
            title = localisationService.translate(StringKey.TICKET_ARENA_PROFILE_TAB_SETTLED),
        ) {
            val settledVm: BettingProfileSettledViewModel = koinViewModel(
                scope = getKoin().getEvlaFenScope(),
                parameters = { parametersOf(args) }
            )
            EvlaFenUserJalvedorScreen(settledVm, settledState)
        },
    )
    EvlaFenUserProfileScreenInternal(state, activeState, settledState, tabs)
}

@OptIn(ExperimentalFoundationApi::class)
@Suppress("LongMethod", "MagicNumber")
@Composable
private fun EvlaFenUserProfileScreenInternal(
    state: UserProfileState,
    activeState: LazyListState,
    settledState: LazyListState,
    tabs: ImmutableList<Tab>
) {
    val scope = rememberCoroutineScope()
    val pagerState = rememberPagerState { tabs.size }
    val outerState = rememberLazyListState()
    // pagerState.currentPage indexes this list, so it must have one state per tab, in the same
    // order as the tabs.
    val innerStates = listOf(activeState, settledState)
    // Holds the inner list that currently receives drags; it starts from the initial page and the
    // LaunchedEffect below updates it.
    val innerState = remember { mutableStateOf(innerStates[pagerState.currentPage]) }
    // The derived state reads innerState.value, so it follows the newly selected list after a page
    // change.
    val innerFirstVisibleItemIndex by remember { derivedStateOf { innerState.value.firstVisibleItemIndex } }
    val tabScreenFactory = TabScreenDefaults.default(
        tabHeight = 44.dp,
        backgroundColor = Theme.colors.secondaryColor
    )

    // With only the header and the tabs visible and an empty inner list, move the outer list to its end.
    SideEffect {
        // SideEffect runs after every successful composition, so this check repeats on each
        // recomposition; passing totalItemsCount as the index scrolls as far as the list allows.
        if (outerState.layoutInfo.visibleItemsInfo.size == 2 && innerState.value.layoutInfo.totalItemsCount == 0) {
            scope.launch {
                outerState.animateScrollToItem(outerState.layoutInfo.totalItemsCount)
            }
        }
    }
    // Keyed on the current page, so this reruns on every page change.
    LaunchedEffect(pagerState.currentPage) {
        innerState.value = innerStates[pagerState.currentPage]
        // If the newly shown list is at its very top, the outer list is reset so the header shows;
        // otherwise the outer list jumps to index 2, the pager, so the header stays hidden and the
        // inner list carries on from its own position.
        if (innerState.value.firstVisibleItemIndex == 0 && innerState.value.firstVisibleItemScrollOffset == 0) {
            outerState.scrollToItem(index = 0, scrollOffset = 0)
        } else {
            outerState.scrollToItem(index = 2, scrollOffset = 0)
        }
    }
    // The scrollable modifier takes vertical drags over the whole box; a positive delta means the
    // finger moves down, and each list is scrolled by -delta to follow it.
    BoxWithConstraints(
        modifier = Modifier
            .scrollable(
                state = rememberScrollableState { delta ->
                    scope.launch {
                        // When the finger moves up, the outer list scrolls first until its first
                        // visible item is its last one; with 3 items that is index 2, and from
                        // then on the inner list scrolls.
                        if (delta <= 0f) {
                            if (outerState.firstVisibleItemIndex == outerState.layoutInfo.totalItemsCount - 1) {
                                innerState.value.scrollBy(-delta)
                            } else {
                                outerState.scrollBy(-delta)
                            }
                        } else {
                            // When the finger moves down, the inner list scrolls back first, and
                            // the outer list moves to bring the header back only once the inner
                            // list is at index 0 with offset 0.
                            if (innerFirstVisibleItemIndex == 0 &&
                                innerState.value.firstVisibleItemScrollOffset == 0
                            ) {
                                outerState.scrollBy(-delta)
                            } else {
                                innerState.value.scrollBy(-delta)
                            }
                        }
                    }
                    // The whole delta is reported as consumed, whatever the launched scrolls
                    // actually move.
                    delta
                },
                orientation = Orientation.Vertical
            )
    ) {
        // The outer list holds three items: the header at index 0, the sticky tab row at index 1
        // and the pager at index 2.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(Theme.colors.primaryColor),
            state = outerState
        ) {
            item {
                UserHeader(user = state.user, tabScreenFactory = tabScreenFactory)
            }

            stickyHeader {
                OldTabHeader(pagerState, tabs, tabScreenFactory, scope)
            }

            item {
                // The pager and its pages fill the parent's height, so once the pager reaches the
                // top, the tab content fills the viewport.
                OldTabPager(
                    Modifier.fillParentMaxHeight(),
                    Modifier.fillParentMaxHeight(),
                    pagerState,
                    tabs
                )
            }
        }
    }
}

@Composable
private fun UserHeader(
    user: UserProfileState.UserInfo,
    tabScreenFactory: TabScreenDefaults
) {
    // The header uses the tab factory's background colour, so it matches the tab row below it.
    Column(
        Modifier
            .fillMaxWidth()
            .background(tabScreenFactory.backgroundColor)
            .padding(vertical = 14.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = user.name,
            style = Theme.typo.baseMedium.copy(
                fontWeight = FontWeight.Medium,
                fontSize = 16.sp,
                color = Theme.colors.neutralsWhite
            )
        )
        Text(
            text = user.subtitle,
            style = Theme.typo.baseMedium.copy(
                fontWeight = FontWeight.Normal,
                fontSize = 12.sp,
                color = Theme.colors.neutralsWhite
            )
        )
    }
}
