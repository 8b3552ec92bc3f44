/*
 * Renders a live match's overview screen in Compose from a LiveDetailController. The top
 * composable collects the controller's overview state and its alerts, then draws one of three
 * branches: an error screen with the alert text, a loading shimmer, or a scrolling list. The list
 * holds a sticky row of filter chips, one collapsible card per match offer, an optional prematch
 * redirect button and a disclaimer card. The filter row stores its own width and the selected
 * chip's width in remembered state, then uses both after composition to scroll the selected chip
 * to the centre. User actions go back through callbacks carried in the state objects.
 */
package fortuna.feature.live.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Chip
import androidx.compose.material.ChipDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.asFlow
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import fortuna.core.compose.ui.CollapsableCard
import fortuna.core.compose.ui.RedirectButton
import fortuna.core.odds.ui.OddMatrix
import fortuna.feature.live.R
import fortuna.feature.live.presentation.model.LiveDetailOverviewState
import melnotro.livedetail2.LiveDetailController
import melnotro.livemodel.DefaultTextData
import melnotro.livemodel.LiveDetailFilterState
import melnotro.livemodel.MatchOfferState
import fortuna.core.compose.state.CollapsableCardState
import fortuna.core.compose.theme.AppTheme
import kotlinx.collections.immutable.ImmutableList

@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun LiveDetailOverview(viewModel: LiveDetailController) {
    // Until the flow emits, a default-constructed state is drawn, so whichever branch its state
    // field picks appears first.
    val state by viewModel.overview.collectAsState(initial = LiveDetailOverviewState())
    // The alerts LiveData is turned into a Flow and starts as null, so the error branch draws
    // nothing until an alert arrives.
    val alerts by viewModel.alerts.asFlow().collectAsState(initial = null)
    // ERROR is checked before LOADING, and every other state value falls through to the content
    // list.
    when {
        state.state == LiveDetailOverviewState.State.ERROR -> {
            ErrorScreen(errorData = alerts)
        }
        state.state == LiveDetailOverviewState.State.LOADING -> {
            ShimmerOfferTab()
        }
        else -> {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The filter row stays pinned at the top while the offers scroll under it, which
                // is why the function opts into ExperimentalFoundationApi.
                stickyHeader {
                    LiveDetailFilters(
                        modifier = Modifier
                            .fillMaxWidth(),
                        filters = state.filters
                    )
                }
                // Offers are keyed by id, so each card keeps its composition state when the list
                // reorders; the ids must be unique or the lazy list throws.
                items(state.items, { it.id }) {
                    LiveMatchOfferItem(modifier = Modifier.padding(horizontal = 8.dp), state = it)
                }
                // The redirect item is added only while prematchVisible is true, so it never takes
                // an empty slot.
                if (state.prematchVisible) {
                    item {
                        RedirectButton(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 8.dp)
                                .padding(top = 8.dp),
                            prefix = state.prematchPrefix,
                            accent = state.prematchAccent,
                            postfix = state.prematchPostfix,
                            accentColor = AppTheme.colors.primary,
                            onClick = { state.onPrematchClick() }
                        )
                    }
                }
                // The disclaimer is always the last item, after the offers and the optional
                // button.
                item {
                    DisclaimerView(
                        title = state.disclaimerTitle,
                        text = state.disclaimer,
                    )
                }
            }
        }
    }

}

@Composable
internal fun DisclaimerView(modifier: Modifier = Modifier, title: String, text: String) {
    // A new card state is built on each recomposition, with both flags false, where offer cards
    // pass true and their infoButtonVisible; the info slot is left empty.
    CollapsableCard(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp)
            .padding(bottom = 8.dp),
        state = CollapsableCardState(false, false, title),
        info = {},
        content = {
            Text(
                text = text,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 8.dp, bottom = 16.dp),
                textAlign = TextAlign.Justify,
                style = TextStyle(color = AppTheme.colors.textPrimary)
            )
        }
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun LiveDetailFilters(
    modifier: Modifier,
    filters: ImmutableList<LiveDetailFilterState>,
) {
    // The list state is shared by the LazyRow and the scroll effect below, so the effect can move
    // the row that is drawn.
    val listState = rememberLazyListState()
    // Both width holders start at 0 and are filled by onSizeChanged after layout; the scroll
    // effect reads them when it runs.
    val parentWidth = remember { mutableStateOf(0) }
    val selectedChipWidth = remember { mutableStateOf(0) }
    // Consumes the horizontal scroll left over by the row so it is not passed on to the parent
    val nestedScrollConnection = remember {
        object : NestedScrollConnection {
            /**
             * The vertical part of the leftover is reported as not consumed, so vertical drags
             * still reach the parent list.
             */
            override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset =
                Offset(available.x, 0f)
        }
    }
    // onSizeChanged comes first in the chain, so it records the full width of the row.
    LazyRow(
        modifier = modifier
            .onSizeChanged { parentWidth.value = it.width }
            .background(AppTheme.colors.background)
            .nestedScroll(nestedScrollConnection),
        state = listState,
        horizontalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        // This leading spacer takes index 0, so the chip for filter i sits at list index i + 1.
        item { Spacer(modifier = Modifier.width(8.dp)) }
        // Chips are keyed by filter id, so each keeps its identity when the filter list changes.
        items(filters, key = { it.id }) { itemState ->
            Chip(
                onClick = { itemState.onClick(itemState.id) },
                modifier = Modifier
                    .onSizeChanged {
                        // Only the selected chip writes to the holder, so it keeps that chip's width.
                        if (itemState.selected) selectedChipWidth.value = it.width
                    },
                colors = ChipDefaults.chipColors(backgroundColor = AppTheme.colors.chipBackground),
                border = BorderStroke(1.dp, if (itemState.selected) AppTheme.colors.primary else AppTheme.colors.outline)
            ) {
                // The selected filter is shown in bold, on top of its primary-coloured border.
                Text(text = itemState.name, modifier = Modifier.padding(horizontal = 4.dp), color = AppTheme.colors.textSecondary, fontWeight = if (itemState.selected) FontWeight.Bold else FontWeight.Normal)
            }
        }
        // The trailing spacer gives the last chip the same 8 dp inset as the first.
        item { Spacer(modifier = Modifier.width(8.dp)) }
    }

    // Scrolls the selected filter into view
    val selectedIndex = filters.indexOfFirst { it.selected }
    // The effect restarts only when the selected index changes, not when the widths change; if
    // nothing has been measured yet, both widths are 0 and the offset is 0.
    LaunchedEffect(selectedIndex) {
        // indexOfFirst returns -1 when no filter is selected, so no scroll happens; otherwise the
        // + 1 steps past the leading spacer.
        if (selectedIndex >= 0) {
            // Pixel offset example: a 1080 px row and a 200 px chip give -(1080 / 2) + 200 / 2 = -440.
            listState.animateScrollToItem(selectedIndex + 1, -(parentWidth.value / 2) + selectedChipWidth.value / 2)
        }
    }
}

@Composable
private fun LiveMatchOfferItem(modifier: Modifier, state: MatchOfferState) {
    // Offer cards pass true and their own infoButtonVisible flag, and their info slot shows the
    // offer label.
    CollapsableCard(
        modifier = modifier,
        state = CollapsableCardState(true, state.infoButtonVisible, state.title),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
        info = {
            Text(
                text = state.label,
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 12.dp),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.subtitle
            )
        },
    ) {
        // A tap on an odd calls state.first and a long press calls state.second.
        OddMatrix(
            state = state.odds,
            onClick = state.first,
            onLongClick = state.second,
            modifier = Modifier
                .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 16.dp)
        )
    }
}

@Composable
private fun ErrorScreen(errorData: DefaultTextData?) {
    // When errorData is null, nothing is drawn at all.
    errorData?.let {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The null content description makes the image decorative, so screen readers skip it
            // and read only the text below.
            Image(
                painterResource(id = R.drawable.ic_live_error),
                contentDescription = null
            )
            Text(text = it.text, color = AppTheme.colors.textSecondary)
        }
    }
}
