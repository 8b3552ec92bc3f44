/*
 * Immutable pager state made of a selected index, an expanded flag, the messages and page-index
 * callbacks; the defaults give an empty, collapsed pager at index 0.
 */
package fortuna.core.jalvedor.ui

import melnotro.jalvedor.state.JalvedorMessageState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

data class JalvedorMessagePagerState(
    val selectedIndex: Int = 0,
    val isExpanded: Boolean = false,
    val messages: ImmutableList<JalvedorMessageState> = emptyList<JalvedorMessageState>().toImmutableList(),
    val onPageRequested: (Int) -> Unit = {},
    val onPageChanged: (Int) -> Unit = {},
)
