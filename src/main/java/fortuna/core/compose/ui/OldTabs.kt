package fortuna.core.compose.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.height
import fortuna.core.compose.state.Tab
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The tab row over a pager: a tap scrolls the pager to that tab. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun OldTabHeader(pagerState: PagerState, tabs: ImmutableList<Tab>, defaults: TabScreenDefaults, scope: CoroutineScope) {
    TabRow(
        selectedTabIndex = pagerState.currentPage,
        modifier = Modifier.height(defaults.tabHeight),
        backgroundColor = defaults.backgroundColor,
        contentColor = defaults.selectedTextColor,
    ) {
        tabs.forEachIndexed { index, tab ->
            Tab(
                selected = pagerState.currentPage == index,
                onClick = { scope.launch { pagerState.animateScrollToPage(index) } },
                text = { Text(tab.title) },
            )
        }
    }
}

/** The pages of the tabs; the first modifier is the pager's, the second each page's. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun OldTabPager(modifier: Modifier, pageModifier: Modifier, pagerState: PagerState, tabs: ImmutableList<Tab>) {
    HorizontalPager(state = pagerState, modifier = modifier) { page ->
        Box(pageModifier) { tabs[page].content() }
    }
}
