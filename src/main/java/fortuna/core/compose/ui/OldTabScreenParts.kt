package fortuna.core.compose.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import fortuna.core.compose.state.Tab
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope

/** OldTabScreen's tab row on its own, for screens that pin it themselves: the fixed tab row. */
@Composable
@OptIn(ExperimentalFoundationApi::class)
fun OldTabHeader(
    pagerState: PagerState,
    tabs: ImmutableList<Tab>,
    defaults: TabScreenDefaults,
    coroutineScope: CoroutineScope
) = TabScreenTabs(pagerState, tabs, defaults, coroutineScope)

/** OldTabScreen's pager on its own. */
@Composable
@OptIn(ExperimentalFoundationApi::class)
fun OldTabPager(
    modifier: Modifier = Modifier,
    innerModifier: Modifier = Modifier.fillMaxSize(),
    pagerState: PagerState,
    tabs: List<Tab>
) = TabScreenPager(modifier, innerModifier, pagerState, tabs)

/** OldTabScreen's colours by the names the competition screens give them. */
object OldTabScreenColors {
    /**
     * The tab row's defaults with the given colours. Whether the row scrolls is OldTabScreen's own
     * argument, and the fixed row has no edge padding, so scrollable and edgePadding change nothing.
     */
    @Composable
    fun create(
        tabBackgroundColor: Color,
        selectedTabTextColor: Color,
        unselectedTabTextColor: Color,
        selectedIndicatorTextColor: Color,
        scrollable: Boolean = false,
        edgePadding: Dp = Dp.Unspecified,
    ): TabScreenDefaults =
        TabScreenDefaults.factory(
            backgroundColor = tabBackgroundColor,
            indicatorColor = selectedIndicatorTextColor,
            textColor = unselectedTabTextColor,
            selectedTextColor = selectedTabTextColor,
        )
}
