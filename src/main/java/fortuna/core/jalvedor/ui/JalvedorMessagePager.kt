/*
 * Renders a collapsible strip of warning and error messages as a row of icon tabs above a
 * horizontal pager of message cards. JalvedorMessagePager shows everything only while there are
 * messages, and shows the pager only while state.isExpanded is true, so a collapsed strip still
 * shows its tab row. Tapping a tab calls state.onPageRequested. Changes to state.selectedIndex
 * scroll the tab row so the selected icon is visible and animate the pager to that page. When the
 * pager settles on a page, state.onPageChanged is called with it, so tab row and pager stay in
 * step only through JalvedorMessagePagerState.
 */
package fortuna.core.jalvedor.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import fortuna.core.compose.ui.Carousel

import melnotro.jalvedor.state.JalvedorMessageButtonState
import melnotro.jalvedor.state.JalvedorMessageState
import melnotro.resources.Drawables
import fortuna.core.compose.theme.AppTheme

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Draws one message as a card whose colour depends on its mode: the text, then any accept and
 * remove buttons aligned to the right.
 */
@Composable
fun JalvedorMessage(
    modifier: Modifier,
    state: JalvedorMessageState,
) {
    // This local helper takes only a state, so the call inside it that passes onClick resolves to
    // the Material TextButton rather than recursing into itself.
    @Composable
    fun TextButton(state: JalvedorMessageButtonState) {
        TextButton(onClick = state.onClick) {
            Text(
                text = state.text.uppercase(),
                style =
                    AppTheme.typography.body.copy(
                        color = AppTheme.colors.textPrimary,
                        fontWeight = FontWeight.Bold,
                        fontSize = 14.sp,
                    ),
            )
        }
    }

    // The when covers both modes exhaustively, so adding a mode needs a branch here and in the tab
    // icon selection.
    val backgroundColor =
        when (state.mode) {
            JalvedorMessageMode.WARNING -> AppTheme.colors.warningBackground
            JalvedorMessageMode.ERROR -> AppTheme.colors.errorBackground
        }

    Card(
        modifier = modifier,
        backgroundColor = backgroundColor,
        shape = 12.dp.let { RoundedCornerShape(it) },
        elevation = 4.dp,
    ) {
        // Bottom padding is 16dp when both buttons are null and 2dp when at least one button is
        // present.
        Column(
            modifier =
                Modifier.padding(
                    start = 12.dp,
                    top = 16.dp,
                    end = 12.dp,
                    bottom = if (state.acceptButton == null && state.removeButton == null) 16.dp else 2.dp,
                ),
        ) {
            Text(
                text = state.text,
                style =
                    AppTheme.typography.body.copy(
                        color = AppTheme.colors.textPrimary,
                        fontSize = 14.sp,
                    ),
            )

            // Takes whatever height is left, so the button row sits at the bottom when the card is
            // given more height than its content needs.
            Spacer(modifier = Modifier.weight(1f))

            Row(
                modifier = Modifier.align(Alignment.End),
            ) {
                // Accept is placed before remove, and each button is drawn only when its state is
                // non-null.
                state.acceptButton?.let { TextButton(it) }
                state.removeButton?.let { TextButton(it) }
            }
        }
    }
}

@Composable
fun JalvedorMessagePager(state: JalvedorMessagePagerState) {
    // The outer visibility follows whether the list is empty and the inner one follows isExpanded,
    // so the tabs can stay visible while the cards are hidden.
    AnimatedVisibility(
        visible = state.messages.isNotEmpty(),
        enter = expandVertically(),
        exit = shrinkVertically(),
    ) {
        Column {
            JalvedorMessageTabRow(state = state)

            AnimatedVisibility(
                visible = state.isExpanded,
                enter = expandVertically(),
                exit = shrinkVertically(),
            ) {
                JalvedorMessagePagerInternal(state = state)
            }
        }
    }
}

@Composable
private fun JalvedorMessageTabRow(state: JalvedorMessagePagerState) {
    // Because of the leading spacer item, starting at selectedIndex leaves the item before the
    // selected icon first; for index 0 that is the spacer.
    val scrollState =
        rememberLazyListState(
            initialFirstVisibleItemIndex = state.selectedIndex,
        )

    // Example: the first visible item is 2 and the last is 6, giving the range 3 until 6. A
    // selected index of 4 (row 5) needs no scroll, while 5 (row 6) is outside the range and is
    // scrolled to. The last visible row is excluded because it may be clipped. An index of -1 maps
    // to row 0, the spacer.
    LaunchedEffect(state.selectedIndex) {
        // Row items are offset by one because of the leading item.
        val firstVisibleIndex = scrollState.firstVisibleItemIndex + 1
        val lastVisibleIndex = scrollState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: firstVisibleIndex

        if ((firstVisibleIndex until lastVisibleIndex).contains(state.selectedIndex + 1).not()) {
            scrollState.scrollToItem(state.selectedIndex + 1)
        }
    }

    LazyRow(
        modifier =
            Modifier
                .background(AppTheme.colors.tabRowBackground)
                .fillMaxWidth(),
        state = scrollState,
        contentPadding = PaddingValues(end = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // This spacer shifts every icon's row index to its message index + 1.
        item {
            Spacer(modifier = Modifier.width(16.dp))
        }

        itemsIndexed(
            items = state.messages,
        ) { index, messageState ->
            val isSelected = index == state.selectedIndex && state.isExpanded

            IconButton(
                onClick = { state.onPageRequested(index) },
                modifier = Modifier.size(44.dp),
            ) {
                // The icon is 33dp when selected and 24dp otherwise; Color.Unspecified keeps the
                // drawable's own colours.
                Icon(
                    painter =
                        painterResource(
                            id =
                                when (messageState.mode) {
                                    JalvedorMessageMode.WARNING -> Drawables.warning
                                    JalvedorMessageMode.ERROR -> Drawables.error
                                },
                        ),
                    contentDescription = "",
                    modifier = Modifier.size(if (isSelected) 33.dp else 24.dp),
                    tint = Color.Unspecified,
                )
            }
        }
    }
}

/**
 * Width rules applied to every message card shown in the carousel.
 */
private fun Modifier.tabModifier(): Modifier =
    this
        .fillMaxWidth()
        .widthIn(min = 124.dp)
        .width(IntrinsicSize.Min)

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun JalvedorMessagePagerInternal(state: JalvedorMessagePagerState) {
    // The first value (8dp) is the narrow padding and the second (32dp) the wide padding for the
    // carousel's start and end.
    val widgetPadding = 8.dp to 32.dp
    var startPaddingValue by remember { mutableStateOf(widgetPadding.first) }
    var endPaddingValue by remember { mutableStateOf(widgetPadding.second) }

    val pagerState =
        rememberPagerState(
            initialPage = state.selectedIndex, pageCount = { state.messages.size },
        )

    // A new index restarts this effect and cancels a pending delay, so quick successive selections
    // animate only to the last one; -1 means nothing is selected and is skipped.
    LaunchedEffect(state.selectedIndex) {
        delay(timeMillis = 150L)
        if (state.selectedIndex != -1) {
            pagerState.animateScrollToPage(state.selectedIndex)
        }
    }

    // Keyed on Unit, the collector starts once; settledPage changes only after a scroll ends, and
    // distinctUntilChanged stops repeat calls for the same page.
    LaunchedEffect(Unit) {
        snapshotFlow { pagerState.settledPage }
            .distinctUntilChanged()
            .collect { state.onPageChanged(it) }
    }

    // The start and end paddings are state written during item composition: the first page gets
    // 8/32, middle pages get 32/32 and the last page gets 32/8. With a single message, page 0 is
    // also the last, so it gets 8/8.
    Carousel(
        Modifier
            .background(AppTheme.colors.pagerBackground)
            .fillMaxWidth()
            .padding(top = 9.dp),
        16.dp,
        PaddingValues(
            start = startPaddingValue,
            end = endPaddingValue,
            bottom = 8.dp,
        ),
        state.messages.size,
        0,
        false,
        false,
        pagerState,
    ) { _, index ->
        startPaddingValue = if (pagerState.currentPage > 0) widgetPadding.second else widgetPadding.first
        // lastIndex is -1 for an empty list, which no page can equal.
        endPaddingValue = if (pagerState.currentPage == state.messages.lastIndex) widgetPadding.first else widgetPadding.second

        JalvedorMessage(
            modifier = Modifier.tabModifier(),
            state = state.messages[index],
        )
    }
}
