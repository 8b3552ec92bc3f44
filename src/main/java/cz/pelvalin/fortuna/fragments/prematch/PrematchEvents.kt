/*
 * Shows prematch sport tabs as a scrollable tab row above a horizontal pager, where each page
 * lists league cards with their match cards and, when available, a "see all" button.
 * PrematchEventsContent creates one PagerState and passes it to both Tabs and Pager, which keeps
 * them in step. Tapping a tab animates the pager to that page, and the pager's current page
 * decides which tab is selected. Pager keeps one shared height that is taken from whichever page
 * has settled as current, and every page is laid out at that height.
 */
package cz.pelvalin.fortuna.fragments.prematch

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.unit.dp
import cz.pelvalin.fortuna.fragments.live.homeSportTab
import cz.pelvalin.fortuna.viewmodel.PrematchEventState.PrematchTab
import fortuna.core.compose.ui.RedirectButton
import fortuna.core.compose.ui.pagerTabIndicatorOffset
import fortuna.core.live.ui.LiveLeagueCard
import fortuna.core.prematch.presentation.model.PrematchMatch
import fortuna.core.prematch.ui.PrematchMatchCard
import fortuna.core.compose.theme.AppTheme
import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PrematchEventsContent(
    modifier: Modifier = Modifier,
    tabs: List<PrematchTab>,
    onSeeAll: (PrematchTab) -> Unit,
) {
    // The pageCount lambda reads tabs.size each time it is queried, so a new tabs list changes the
    // page count; an empty list gives zero pages.
    val pagerState = rememberPagerState(pageCount = { tabs.size })

    Column(
        modifier = modifier.padding(top = 10.dp),
    ) {
        Tabs(
            modifier = Modifier.fillMaxWidth(),
            tabs = tabs,
            pagerState = pagerState,
        )
        Pager(
            tabs = tabs,
            pagerState = pagerState,
            onSeeAll = onSeeAll
        )
    }
}

/**
 * Draws a 48dp strip with no divider, and pagerTabIndicatorOffset places the 2dp accent indicator
 * from the pager state and the measured tab positions.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun Tabs(
    modifier: Modifier,
    tabs: List<PrematchTab>,
    pagerState: PagerState,
) {
    val coroutineScope = rememberCoroutineScope()
    Box(
        modifier = modifier
            .height(48.dp)
            .background(AppTheme.colors.background),
    ) {
        ScrollableTabRow(
            selectedTabIndex = pagerState.currentPage,
            modifier = Modifier.fillMaxHeight(),
            backgroundColor = Color.Transparent,
            contentColor = Color.Transparent,
            edgePadding = 16.dp,
            indicator = { tabPositions: List<TabPosition> ->
                TabRowDefaults.Indicator(
                    modifier = Modifier.pagerTabIndicatorOffset(pagerState, tabPositions),
                    height = 2.dp,
                    color = AppTheme.colors.accent
                )
            },
            divider = {},
        ) {
            // A tab counts as selected when its index equals currentPage, which changes as the
            // user swipes as well as when a tab is tapped.
            tabs.forEachIndexed { index, tab ->
                val selected = pagerState.currentPage == index

                // The badge count is the number of matches summed over all of the tab's leagues,
                // collected into a temporary list and then sized; leagues with 3 and 5 matches
                // give 8. It is recomputed on every recomposition.
                val size = mutableListOf<PrematchMatch>().apply {
                    tab.leagues.forEach { league ->
                        addAll(league.matches)
                    }
                }.size

                // animateScrollToPage is a suspend function, so the click launches it in the
                // remembered scope, which is cancelled when Tabs leaves composition.
                homeSportTab(
                    title = tab.name,
                    isLive = false,
                    selected = selected,
                    count = size,
                    icon = tab.sportIcon,
                    onClick = {
                        coroutineScope.launch { pagerState.animateScrollToPage(index) }
                    },
                )
            }
        }
    }
}

/**
 * onSeeAll is nullable here, but PrematchEventsContent always passes a callback.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun Pager(
    tabs: List<PrematchTab>,
    pagerState: PagerState,
    onSeeAll: ((PrematchTab) -> Unit)?,
) {
    // The shared height starts at 0 and every page is laid out with it, so pages get zero height
    // until a settled current page reports its own height.
    var pagerHeight by rememberSaveable { mutableStateOf(0) }

    HorizontalPager(
        state = pagerState,
        beyondViewportPageCount = 0,
        verticalAlignment = Alignment.Top,
    ) { page ->
        var pageHeight by rememberSaveable { mutableStateOf(0) }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clip(RoundedCornerShape(bottomStart = 8.dp, bottomEnd = 8.dp))
                .background(AppTheme.colors.background)
                // Measures the page's own height but lays it out with the shared pager height.
                .layout { measurable, constraints ->
                    val placeable = measurable.measure(constraints)
                    // Each page saves its natural measured height in its own state, and this state
                    // is what the current page later copies into pagerHeight.
                    pageHeight = placeable.height
                    // The reported height is pagerHeight, not the page's own height. If the
                    // current page measured 600px, a neighbour page that measures 900px is still
                    // laid out at 600px.
                    layout(constraints.maxWidth, pagerHeight) {
                        placeable.placeRelative(0, 0)
                    }
                }
                // Once the current page has settled, the pager takes over its height.
                .onGloballyPositioned {
                    // Only a page whose left edge is at root x 0 and which is the current page
                    // copies its height, so a page that is partly scrolled in or out leaves the
                    // shared height unchanged.
                    if (it.positionInRoot().x == 0f && pagerState.currentPage == page) {
                        pagerHeight = pageHeight
                    }
                },
        ) {
            // page ranges over 0 until tabs.size because pageCount is taken from the same list.
            val tab = tabs[page]
            tab.leagues.forEach { league ->
                LiveLeagueCard(
                    modifier = Modifier.padding(top = 8.dp),
                    icon = league.sportIcon,
                    name = league.name,
                    content = {
                        league.matches.forEach { match ->
                            PrematchMatchCard(
                                modifier = Modifier.fillMaxWidth(),
                                match = match,
                            )
                        }
                    },
                )
            }

            // The button appears only when both seeAll and its all text are non-null; all, sport
            // and events become the prefix, accent and postfix.
            val seeAll = tab.seeAll
            val seeAllTitle = seeAll?.all
            if (seeAll != null && seeAllTitle != null) {
                // The tab of this page is what gets passed to the callback, and a null onSeeAll
                // makes the click do nothing.
                RedirectButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            top = 8.dp,
                            start = 8.dp,
                            end = 8.dp
                        ),
                    prefix = seeAllTitle,
                    accent = seeAll.sport,
                    postfix = seeAll.events,
                    accentColor = AppTheme.colors.accent,
                    onClick = {
                        onSeeAll?.invoke(tab)
                    },
                )
            }

            // The spacer is part of the measured column, so its 10dp is included in pageHeight and
            // therefore in the shared pager height.
            Spacer(modifier = Modifier.size(10.dp))
        }
    }
}
