package fortuna.core.compose.ui

import androidx.compose.runtime.Composable
import fortuna.core.compose.state.Tab
import kotlinx.collections.immutable.ImmutableList

/** The arena's tabs: opened at the selected tab, each page change reported. */
@Composable
fun OldTabScreen(
    tabs: ImmutableList<Tab>,
    stickContentToBottom: Boolean,
    selectedTabIndex: Int,
    onTabIndexChanged: (Int) -> Unit,
) = OldTabScreen(tabList = tabs, initialPage = selectedTabIndex, onPageSelected = onTabIndexChanged)
