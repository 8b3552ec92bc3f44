package fortuna.core.compose.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Surface
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import fortuna.core.compose.state.Tab
import melnotro.theme.TabsColorPalette
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A composable that displays a horizontal tab layout with paging.
 *
 * This composable displays a row of tabs at the top of the screen, and a horizontally scrollable pager below.  Each tab
 * represents a page in the pager. Tapping a tab will scroll the pager to the corresponding page.
 *
 * @param tabList The list of tabs to display.
 * @param defaults The default styling and behavior for the tab screen.
 * @param scrollable Whether the tab row is scrollable.  If false, the tabs will be evenly distributed.
 * @param initialPage The initial page to display.
 * @param onPageSelected A callback that is invoked when the selected page changes.
 */
@Composable
@OptIn(ExperimentalFoundationApi::class)
fun OldTabScreen(
    tabList: ImmutableList<Tab>,
    defaults: TabScreenDefaults = TabScreenDefaults.factory(),
    scrollable: Boolean = false,
    initialPage: Int = 0,
    onPageSelected: (Int) -> Unit = {}
) {
    val coroutineScope = rememberCoroutineScope()
    // initialPage is read only when the state is first remembered; later changes to it do not move
    // the pager.
    val pagerState = rememberPagerState(
        initialPage = initialPage, pageCount = { tabList.size }
    )

    // snapshotFlow emits the current page when collection starts, so onPageSelected also fires
    // once with initialPage. After that it fires only when the page actually changes, not on every
    // scroll frame.
    val currentOnPageSelected = rememberUpdatedState(onPageSelected)
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }
            .collect { page -> currentOnPageSelected.value(page) }
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A single tab gets no tab row unless the defaults force it
        if (tabList.size != 1 || defaults.isForceShowTabs) {
            if (scrollable) {
                TabScreenScrollableTabs(pagerState, tabList, defaults, coroutineScope)
            } else {
                TabScreenTabs(pagerState, tabList, defaults, coroutineScope)
            }
        }

        // The pager is drawn even when the tab row is hidden, so a single tab still shows its
        // content. An empty list still takes the tab-row branch, because only a size of exactly 1
        // hides it.
        TabScreenPager(pagerState = pagerState, tabs = tabList)
    }
}

/**
 * A composable that represents a single tab in a tab row.
 *
 * This composable displays the tab's name and handles the selection state and click events. The appearance of the tab
 * is determined by the provided [defaults].
 *
 * @param selected Whether this tab is currently selected.
 * @param onClick A callback that is invoked when the tab is clicked.
 */
@Composable
private fun Tab(
    name : String,
    selected: Boolean,
    defaults: TabScreenDefaults,
    onClick: () -> Unit
) {
    // fillMaxHeight makes the tab fill the row's tabHeight.
    Tab(
        selected = selected,
        onClick = onClick,
        modifier = Modifier.fillMaxHeight()
    ) {
        Row(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The explicit fontWeight overrides any weight in style, so selected text is bold
            // either way.
            Text(
                name,
                modifier = Modifier.padding(horizontal = 16.dp),
                color = if ( selected ) TabsColorPalette.colorsPalette.accent else defaults.textColor,
                fontWeight = if ( selected ) FontWeight.Bold else null,
                style = if ( selected ) {
                    TabsColorPalette.typography.body.copy(fontWeight = FontWeight.Bold)
                } else {
                    TabsColorPalette.typography.body
                }
            )
        }
    }
}

/**
 * A composable that wraps a [HorizontalPager]. [tabs]'s composable will be displayed in each one of the pages.
 *
 * This composable provides a horizontally scrollable pager. It uses a fixed number of pages based on the provided [tabs]
 * list.  The content of each page is the composable associated with the corresponding tab. The pager can be customized
 * with a [modifier] and child elements can be modified with [innerModifier].
 *
 * @param modifier The modifier to apply to the [HorizontalPager].
 * @param innerModifier The modifier to apply to the `Box` that wraps each page's content.
 * @param pagerState The state of the pager, used to control its behavior and track the current page.
 * @param tabs The list of tabs.  The composable associated with each tab will be displayed on the corresponding page.
 */
@Composable
@OptIn(ExperimentalFoundationApi::class)
fun TabScreenPager(
    modifier: Modifier = Modifier,
    innerModifier: Modifier = Modifier.fillMaxSize(),
    pagerState: PagerState,
    tabs: List<Tab>
) {
    // Pages are keyed by tab name, so names must be unique within tabs. Lazy layouts reject
    // duplicate keys.
    HorizontalPager(
        userScrollEnabled = true,
        state = pagerState,
        modifier = modifier.background(TabsColorPalette.colorsPalette.background),
        verticalAlignment = Alignment.Top,
        key = { index -> tabs[index].name }
    ) { index ->
        val tab = tabs[index]
        // innerModifier defaults to fillMaxSize, so each page fills the pager unless the caller
        // replaces it.
        Box(innerModifier) {
            tab.content()
        }
    }
}

/**
 * Scrollable variant of the tab row. Background and indicator colors come from TabsColorPalette,
 * while TabScreenTabs takes them from defaults.
 */
@Composable
@OptIn(ExperimentalFoundationApi::class)
fun TabScreenScrollableTabs(
    pagerState: PagerState,
    tabs: ImmutableList<Tab>,
    defaults: TabScreenDefaults,
    coroutineScope: CoroutineScope
) {
    // zIndex(1f) draws the elevated Surface after the pager below it in the Column, so the
    // elevation shadow falls over page content.
    Surface(
        modifier = Modifier.zIndex(1f),
        elevation = defaults.elevation
    ) {
        // edgePadding of 0 starts the first tab flush with the leading edge.
        ScrollableTabRow(
            selectedTabIndex = pagerState.currentPage,
            modifier = Modifier
                .height(defaults.tabHeight)
                .fillMaxWidth(),
            backgroundColor = TabsColorPalette.colors.tabBackground,
            contentColor = TabsColorPalette.colorsPalette.accent,
            edgePadding = 0.dp,
            indicator = { tabPositions ->
                TabRowDefaults.Indicator(
                    modifier = Modifier.pagerTabIndicatorOffset(pagerState, tabPositions),
                    height = defaults.indicatorHeight,
                    color = TabsColorPalette.colorsPalette.accent
                )
            }
        ) {
            // Selection is derived from the pager's current page. A click only starts the page
            // animation, which then updates both the selection and the indicator.
            tabs.forEachIndexed { index, tab ->
                Tab(
                    name = tab.name,
                    selected = pagerState.currentPage == index,
                    defaults = defaults,
                    onClick = { coroutineScope.launch { pagerState.animateScrollToPage(index) } }
                )
            }
        }
    }
}

/**
 * Fixed tab row that spreads tabs evenly across the width, colored by defaults.
 */
@Composable
@OptIn(ExperimentalFoundationApi::class)
fun TabScreenTabs(
    pagerState: PagerState,
    tabs: ImmutableList<Tab>,
    defaults: TabScreenDefaults,
    coroutineScope: CoroutineScope
) {
    // This Surface is fixed to tabHeight too, so the elevation is drawn around the row's height
    // only.
    Surface(
        modifier = Modifier
            .height(defaults.tabHeight)
            .zIndex(1f),
        elevation = defaults.elevation
    ) {
        TabRow(
            selectedTabIndex = pagerState.currentPage,
            modifier = Modifier
                .height(defaults.tabHeight)
                .fillMaxWidth(),
            backgroundColor = defaults.backgroundColor,
            indicator = { tabPositions ->
                TabRowDefaults.Indicator(
                    modifier = Modifier.pagerTabIndicatorOffset(pagerState, tabPositions),
                    height = defaults.indicatorHeight,
                    color = defaults.indicatorColor
                )
            }
        ) {
            tabs.forEachIndexed { index, it ->
                Tab(
                    name = it.name,
                    selected = pagerState.currentPage == index,
                    defaults = defaults,
                    onClick = { coroutineScope.launch { pagerState.animateScrollToPage(index) } }
                )
            }
        }
    }
}
