/*
 * Builds the prematch match detail screen: a toolbar with match name, league and time, a tab row
 * over a horizontal pager of detail pages, an optional notification toggle, and pull-to-refresh.
 * Everything is drawn from the state flow of the league group view model. The pager and that state
 * stay in step both ways: the pager's current page is reported through selectTab, and the state's
 * selectedPage scrolls the pager. Tab clicks scroll the pager directly, so they reach the view
 * model through the same page-change path. A one-time initial scroll opens the first page matching
 * the requested type, and lifecycle events go to the view model while the screen is composed.
 */
package fortuna.feature.prematch.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Scaffold
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.LifecycleEventObserver
import fortuna.core.compose.ui.NotificationToggleButton
import fortuna.core.compose.ui.PullRefresh
import fortuna.core.compose.ui.pagerTabIndicatorOffset
import fortuna.core.test.TestingTagsEnum
import fortuna.core.toolbar.ui.DarkBackArrowButton
import fortuna.feature.prematch.presentation.detail.PrematchOfferViewModel
import fortuna.feature.prematch.presentation.model.PageType
import melnotro.color.toHeaderColor
import app.match.detail.DetailPage
import app.match.detail.PrematchDetailState
import competition.ui.CompetitionContent
import melnotro.group.LeagueGroupContract
import fortuna.core.compose.theme.AppTheme
import melnotro.composeui.WidgetRenderer
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * selectPage chooses the page opened first, and null leaves the pager where the state puts it.
 * showToast receives each new non-null toast, and the remaining callbacks are handed on to the
 * pager content.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PrematchDetail(
    viewModel: LeagueGroupContract,
    offerViewModel: PrematchOfferViewModel,
    detailFragmentProvider: CompetitionContent,
    selectPage: PageType?,
    showToast: (String) -> Unit,
    scrollToStakeSplit: () -> Unit,
    onLiveNavigation: () -> Unit,
) {
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    val state = viewModel.state.collectAsState().value
    // The page count is read lazily from the current state, so the pager follows changes to
    // state.pages and has zero pages while the list is empty.
    val pagerState = rememberPagerState { state.pages.size }
    val scope = rememberCoroutineScope()

    // Track if this is initial selection or user-initiated
    var doInitialSelection by remember { mutableStateOf(true) }

    // Handle toast messages
    LaunchedEffect(state.toast) {
        // Keyed on the toast value, so the same text arriving twice in a row is shown once, and a
        // null toast shows nothing.
        state.toast?.let(showToast)
    }

    // Update page selection when pager changes
    LaunchedEffect(pagerState) {
        // snapshotFlow emits only when currentPage actually changes. A scroll driven by
        // selectedPage to the page already shown therefore does not call selectTab again, which
        // keeps this effect and the next one from feeding each other.
        snapshotFlow { pagerState.currentPage }.collect { page ->
            viewModel.selectTab(page)
        }
    }

    // Scroll to selected page
    LaunchedEffect(state.selectedPage) {
        // A null selectedPage leaves the pager untouched. The scroll jumps without animation.
        state.selectedPage?.let { selectedPage ->
            pagerState.scrollToPage(selectedPage)
        }
    }

    Scaffold(
            topBar = {
                PrematchDetailToolbar(
                    toHeaderColor(state.headerBackgroundColor),
                    state.headerBackgroundUrl,
                    { ToolbarContent(state = state) },
                    {}
                )
            },
            bottomBar = {}
    ) { paddingValues ->
        Column(
            modifier =
                Modifier.padding(paddingValues).fillMaxSize().background(AppTheme.colors.background),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // TabRow
            Row(modifier = Modifier.fillMaxWidth().shadow(4.dp)) {
                // No tab row is drawn while pages are empty, so the notification toggle then
                // stands alone in the row.
                if (state.pages.isNotEmpty()) {
                    // Clicks jump straight to the page. The resulting page change reaches the view
                    // model through the snapshotFlow effect rather than a direct call.
                    TabRow(state.pages, pagerState, onClick = { page ->
                        scope.launch { pagerState.scrollToPage(page) }
                    })
                }
                if (state.notificationVisible) {
                    // A 1 dp divider, as tall as the 48 dp tab row, separates the tabs from the
                    // toggle.
                    Spacer(
                        modifier = Modifier.height(48.dp).width(1.dp).background(AppTheme.colors.divider)
                    )
                    NotificationToggleButton(
                        enabled = state.notificationEnabled,
                        onClick = { viewModel.onNotificationToggle() }
                    )
                }
            }

            // Pull Refresh
            PullRefresh(
                isRefreshing = state.isRefreshing,
                onRefresh = { viewModel.onRefresh() }
            ) {
                // The pager content receives the same pagerState as the tab row, so swipes and tab
                // selection share one current page.
                PagerContent(state, pagerState, offerViewModel, scrollToStakeSplit, detailFragmentProvider, onLiveNavigation)()
            }
        }
    }

    // Initial page selection - only on first load
    LaunchedEffect(state.pages) {
        if (doInitialSelection && state.pages.isNotEmpty()) {
            // The flag is cleared before the delay. If pages change within those 400 ms, the
            // effect restarts, finds the flag false and skips the initial scroll.
            doInitialSelection = false
            delay(400L)

            // Find page matching the provided type
            val targetPage = state.pages.firstOrNull { page -> page.isPageOfType(selectPage) }
            // indexOf returns the position of that same page. No match, including a null
            // selectPage, leaves the pager in place. For example, ANALYSIS with pages
            // [LoadingPage, MatchPage] scrolls to index 1.
            targetPage?.let { page -> pagerState.scrollToPage(state.pages.indexOf(page)) }
        }
    }

    // Lifecycle observer
    DisposableEffect(lifecycle) {
        // Every lifecycle event is forwarded. The observer is removed when the screen leaves
        // composition or the lifecycle owner changes, so an old lifecycle stops reaching the view
        // model.
        val observer = LifecycleEventObserver { _, event -> viewModel.onLifecycleEvent(event) }
        lifecycle.addObserver(observer)
        onDispose {
            lifecycle.removeObserver(observer)
        }
    }
}

/** The toolbar content for [state], drawn with [toolbar]'s controls. */
@Composable
internal fun showToolbarContent(toolbar: WidgetRenderer, state: PrematchDetailState) = toolbar.ToolbarContent(state)

/**
 * Stacks a back button beside the match name, the league and the date-time. The name is bold and
 * may use up to two lines, the other two use one line each, and all three are ellipsized when too
 * long.
 */
@Composable
private fun WidgetRenderer.ToolbarContent(state: PrematchDetailState) {
    Row(modifier = Modifier.padding(bottom = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        DarkBackArrowButton()

        Column(modifier = Modifier) {
            Text(
                text = state.matchName,
                modifier = Modifier,
                color = AppTheme.colors.toolbarText,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
            Text(
                text = state.league,
                modifier = Modifier,
                color = AppTheme.colors.toolbarText,
                fontSize = 12.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Text(
                text = state.dateTime,
                modifier = Modifier,
                color = AppTheme.colors.toolbarText,
                fontSize = 12.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}

@Composable
private fun Pages(state: PrematchDetailState, page: Int, detailFragmentProvider: CompetitionContent) {
    // The lookup is by index, so page must lie within state.pages or this throws.
    val detailPage = state.pages[page]

    when (detailPage) {
        is DetailPage.MatchPage,
        is DetailPage.EventPage,
        is DetailPage.PlaceholderPage,
        is DetailPage.HighlightsPage,
        is DetailPage.ErrorPage,
        is DetailPage.LoadingPage -> {
            // Every listed page kind takes the same path: detailFragmentProvider renders it to
            // fill the available space.
            detailFragmentProvider.Render(Modifier.fillMaxSize(), detailPage)
        }
    }
}

/**
 * Both row forms mark the selected tab from pagerState.currentPage and move the indicator with the
 * pager's scroll. Labels are upper-cased page titles. weight(1f, fill = false) lets the row take
 * at most the width the notification toggle leaves, and no more than it needs.
 */
@OptIn(ExperimentalFoundationApi::class)
@Suppress("FunctionNaming")
@Composable
private fun RowScope.TabRow(pages: List<DetailPage>, pagerState: PagerState, onClick: (Int) -> Unit) {
    // More than two pages use a scrollable tab row
    if (pages.size > 2) {
        // Zero edge padding starts the first tab flush with the screen edge, and the test tag
        // marks only this scrollable form.
        ScrollableTabRow(
            selectedTabIndex = pagerState.currentPage,
            modifier = Modifier.fillMaxWidth()
                .height(48.dp)
                .weight(1f, fill = false)
                .align(Alignment.Bottom)
                .testTag(TestingTagsEnum.PrematchDetailTabs.text),
            backgroundColor = AppTheme.colors.tabRowBackground,
            contentColor = AppTheme.colors.textPrimary,
            edgePadding = 0.dp,
            indicator = { tabPositions ->
                TabRowDefaults.Indicator(
                    modifier = Modifier.pagerTabIndicatorOffset(pagerState, tabPositions),
                    color = AppTheme.colors.tabIndicator
                )
            }
        ) {
            pages.forEachIndexed { index, tabPage ->
                DetailTab(
                    index = index,
                    text = tabPage.title.uppercase(),
                    isSelected = pagerState.currentPage == index,
                    onClick = { onClick(it) }
                )
            }
        }
    } else {
        // With one or two pages, the tabs share the row's width equally.
        androidx.compose.material.TabRow(
            selectedTabIndex = pagerState.currentPage,
            modifier = Modifier.fillMaxWidth()
                .height(48.dp)
                .weight(1f, fill = false)
                .align(Alignment.Bottom),
            backgroundColor = AppTheme.colors.tabRowBackground,
            contentColor = AppTheme.colors.textPrimary,
            indicator = { tabPositions ->
                TabRowDefaults.Indicator(
                    modifier = Modifier.pagerTabIndicatorOffset(pagerState, tabPositions),
                    color = AppTheme.colors.tabIndicator
                )
            }
        ) {
            pages.forEachIndexed { index, tabPage ->
                DetailTab(
                    index = index,
                    text = tabPage.title.uppercase(),
                    isSelected = pagerState.currentPage == index,
                    onClick = { onClick(it) }
                )
            }
        }
    }
}

/**
 * Each tab reports its own index on click and bolds its label when selected.
 */
@Composable
private fun DetailTab(index: Int, text: String, isSelected: Boolean, onClick: (Int) -> Unit) {
    Tab(
        selected = isSelected,
        onClick = { onClick(index) },
        modifier = Modifier.fillMaxHeight().testTag(TestingTagsEnum.PrematchDetailTab.text)
    ) {
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 8.dp),
            color = AppTheme.colors.textPrimary,
            fontSize = 16.sp,
            fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
            style = AppTheme.typography.tabLabel
        )
    }
}

/**
 * Maps a requested page type to the one page kind that stands for it. A null type never matches,
 * so no initial scroll happens. For example, STAKE_SPLIT matches an ErrorPage and MARKETS a
 * LoadingPage.
 */
private fun DetailPage.isPageOfType(type: PageType?): Boolean {
    return when (type) {
        null -> false
        PageType.MARKETS -> this is DetailPage.LoadingPage
        PageType.GENERIC_STATS -> this is DetailPage.PlaceholderPage
        PageType.UFC_STATS -> this is DetailPage.HighlightsPage
        PageType.ANALYSIS -> this is DetailPage.MatchPage
        PageType.BET_BUILDER -> this is DetailPage.EventPage
        PageType.STAKE_SPLIT -> this is DetailPage.ErrorPage
    }
}
