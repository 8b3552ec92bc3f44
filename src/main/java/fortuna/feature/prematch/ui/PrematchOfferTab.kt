/*
 * Builds the offer tab of the prematch detail from the view model's screen state and renders each
 * market card with its odds matrix and stake split bar. The tab is one lazy column: an optional
 * sticky filter header, a small gap, the optional note and live redirect, the cards, then a bottom
 * spacer sized by jalvedor visibility. Card clicks and long clicks go to the card's own callbacks,
 * while a click on a stake split bar runs scrollToStakeSplit. Segment widths animate toward each
 * outcome's percentage of the measured bar width.
 */
package fortuna.feature.prematch.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.match.detail.PrematchDetailState
import competition.ui.CompetitionContent
import fortuna.core.compose.state.CollapsableCardState
import fortuna.core.compose.theme.AppTheme
import fortuna.core.compose.ui.CollapsableCard
import fortuna.core.compose.ui.RedirectButton
import fortuna.core.odds.ui.OddMatrix
import fortuna.feature.prematch.presentation.detail.PrematchOfferViewModel

// Source form of the offer tab whose compiled lambdas are StickyFilterHeader, NoteCard,
// NoteContent, RedirectItem, ItemContent, JalvedorSpacer, StakeSplitSegments and
// ComposableSingletonsPrematchOfferTabKt.

/**
 * The offer tab of the prematch detail: the sticky market filters, the match note, the link to
 * the live match, one card a market, and a bottom gap that makes room for the jalvedor bar.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun PrematchDetailOverviewTab(
    screenState: State<PrematchOfferViewModel.OfferScreenState?>,
    scrollToStakeSplit: () -> Unit,
    onLiveNavigation: () -> Unit,
) {
    // A null screen state renders nothing, not even the background.
    val state = screenState.value ?: return
    // A null card list counts as empty, leaving only the header, note, redirect and spacers.
    val cards = state.prematchCardState.cardState.orEmpty()
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.background),
    ) {
        val filter = state.prematchFilterState
        // Only WithFilters gets a sticky header, which stays at the top while the cards scroll
        // under it; NoFilters adds no row.
        if (filter is PrematchOfferStyle.WithFilters) {
            stickyHeader {
                PrematchFilters(
                    filter.filters,
                    filter.selected,
                    OnFilterSelected(state.onFilterSelected),
                    AppTheme.colors.filterHeaderBackground,
                    FilterNameCasing.UPPERCASE,
                )
            }
        }
        // A 4dp gap keeps the first row off the top or the filter header.
        item { Spacer(Modifier.height(4.dp)) }
        state.note?.let { note ->
            item {
                // The note card is inset 8dp on each side, as the redirect button and the cards
                // are.
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp),
                    shape = RoundedCornerShape(12.dp),
                    colors = CardDefaults.cardColors(containerColor = AppTheme.colors.noteBackground),
                ) {
                    Text(
                        text = note,
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                        color = AppTheme.colors.noteText,
                    )
                }
            }
        }
        // The live redirect shows only when the match has a live id; its click goes straight to
        // onLiveNavigation.
        if (state.liveId != null) {
            item {
                RedirectButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp),
                    prefix = state.buttonPrefix,
                    accent = state.buttonAccent,
                    postfix = state.buttonPostfix,
                    accentColor = AppTheme.colors.redirectButtonColor,
                    onClick = onLiveNavigation,
                )
            }
        }
        // Cards are added by index, with no keys, so item identity follows position.
        items(cards.size) { index ->
            PrematchDetailCard(cards[index], StakeSplitClickAction(scrollToStakeSplit))
        }
        // 52dp while the jalvedor bar shows, 8dp otherwise.
        item { Spacer(Modifier.height(if (state.isJalvedorVisible) 52.dp else 8.dp)) }
    }
}

/** One market: a collapsable card with its odds and, for the main market, the stake split bar. */
@Composable
internal fun PrematchDetailCard(state: PrematchCardState, stakeSplitClick: () -> Unit) {
    // The collapse state survives recomposition but is rebuilt, losing any user expansion,
    // whenever the title, the stake split flag or startsExpanded changes.
    val cardState = remember(state.title, state.hasStakeSplitInfo, state.startsExpanded) {
        CollapsableCardState(state.startsExpanded, state.hasStakeSplitInfo, state.title)
    }
    // The info slot shows the stake split text, and the card state carries whether stake split
    // info exists.
    CollapsableCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 4.dp),
        state = cardState,
        info = { Text(text = state.stakeSplitText, color = AppTheme.colors.onSurface) },
    ) {
        Column(modifier = Modifier.padding(8.dp)) {
            OddMatrix(
                state = state.matrixState,
                onClick = OnCardClick(state),
                onLongClick = OnCardLongClick(state),
            )
            // Without stake split entries, neither the title nor the bar shows.
            if (state.stakeSplit.isNotEmpty()) {
                Text(
                    text = state.stakeSplitTitle,
                    modifier = Modifier.padding(top = 8.dp),
                    color = AppTheme.colors.onSurface,
                )
                StakeSplitBar(state.stakeSplit, stakeSplitClick)
            }
        }
    }
}

/** The stake split of a market: one coloured segment an outcome, or the empty label. */
@Composable
private fun StakeSplitBar(stakeSplit: List<PrematchCardState.StakeSplit>, onClick: () -> Unit) {
    // The duration is saved, so it survives configuration changes.
    val animDuration by rememberSaveable(init = StakeSplitBarAnimDuration)
    // Only NotEmpty entries become segments; empty ones serve just for the fallback label.
    val segments = stakeSplit.filterIsInstance<PrematchCardState.StakeSplit.NotEmpty>()
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 4.dp)
            .clickable(onClick = onClick),
    ) {
        if (segments.isEmpty()) {
            // The first empty entry's label shows; with none, the text is empty.
            val empty = stakeSplit.filterIsInstance<PrematchCardState.StakeSplit.EmptyStakeSplit>().firstOrNull()
            Text(text = empty?.label.orEmpty(), color = AppTheme.colors.onSurface)
        } else {
            // One animation per segment, in segment order, so anims[index] matches
            // segments[index]; the first composition starts at the target, and later changes
            // animate over animDuration.
            val anims = segments.map { segment ->
                animateFloatAsState(
                    targetValue = segment.percentage.toFloat(),
                    animationSpec = tween(animDuration),
                    label = "stakeSplit",
                )
            }
            BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
                val barWidth = maxWidth
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Each width is barWidth times percentage over 100: on a 320dp bar, 25 gives
                    // 80dp and 75 gives 240dp. Percentages are taken on a 0 to 100 scale, so the
                    // segments fill the bar when they sum to 100.
                    segments.forEachIndexed { index, segment ->
                        Text(
                            text = segment.buttonTitle,
                            modifier = Modifier
                                .background(stakeSplitBackgroundColor(segment.foregroundColor))
                                .width(barWidth * (anims[index].value / 100))
                                .wrapContentHeight(Alignment.CenterVertically, true),
                            color = stakeSplitTextColor(segment.foregroundColor),
                            textAlign = TextAlign.Center,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Maps each foreground colour to its theme background; the when covers every enum value, so a new
 * value must be added here.
 */
@Composable
private fun stakeSplitBackgroundColor(color: PrematchCardState.StakeSplit.NotEmpty.ForegroundColor): Color =
    when (color) {
        PrematchCardState.StakeSplit.NotEmpty.ForegroundColor.CONTEXT_INFO_DARKER -> AppTheme.colors.contextInfoDarker
        PrematchCardState.StakeSplit.NotEmpty.ForegroundColor.CONTEXT_SECONDARY_DARKER -> AppTheme.colors.contextSecondaryDarker
        PrematchCardState.StakeSplit.NotEmpty.ForegroundColor.CONTEXT_PRIMARY -> AppTheme.colors.contextPrimary
    }

@Composable
private fun stakeSplitTextColor(color: PrematchCardState.StakeSplit.NotEmpty.ForegroundColor): Color =
    when (color) {
        // Only the primary background gets onPrimary text; the two darker contexts use onSurface.
        PrematchCardState.StakeSplit.NotEmpty.ForegroundColor.CONTEXT_PRIMARY -> AppTheme.colors.onPrimary
        else -> AppTheme.colors.onSurface
    }

/** A detail page of the prematch detail pager (every page after the offer tab). */
@Composable
internal fun showPages(state: PrematchDetailState, index: Int, detailFragmentProvider: CompetitionContent) {
    // Looks the page up in state.pages by the given index, which must be within its bounds, and
    // lets the provider render it at full size.
    detailFragmentProvider.Render(Modifier.fillMaxSize(), state.pages[index])
}
