/*
 * Draws the stake split card from the view model's state, with pull-to-refresh and vertical
 * scrolling. StakeSplit collects the state and draws nothing until the state and its title, bars
 * and odds are all non-null. It then passes plain values and view model callbacks to the stateless
 * StakeSplitContent, which stacks a title row, optional info text, the bars, an optional empty
 * message and the odds matrix. Every filled bar collects the same barAnimationState flow through
 * BarAnimationCollector into a remembered height fraction, and animateFloatAsState eases the bar
 * toward that fraction over 500 ms.
 */
package cz.pelvalin.fortuna.fragments.prematch

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import fortuna.core.compose.ui.PullRefresh
import fortuna.core.compose.ui.InfoButton
import fortuna.core.compose.ui.innerShadow
import melnotro.odds2.OddBetParams
import melnotro.odds2.OddMatrixState
import fortuna.core.odds.ui.OddMatrix
import fortuna.core.compose.theme.AppTheme
import kotlinx.coroutines.flow.Flow
import org.koin.androidx.compose.koinViewModel

/**
 * Because the getter is composable, each read builds a new 500 ms FastOutSlowInEasing tween; only
 * BarForeground reads it.
 */
private val barTween: TweenSpec<Float>
    @Composable get() = tween(
        durationMillis = 500,
        easing = FastOutSlowInEasing
    )

/**
 * The default view model comes from koinViewModel, so callers normally pass nothing.
 */
@Composable
fun StakeSplit(
    viewModel: StakeSplitViewModel = koinViewModel()
) {
    // The initial value is null, so the first frames before the flow emits return early and draw
    // nothing, not even the refresh container.
    val state = viewModel.state.collectAsState(null).value ?: return

    // Title, bars and odds must all be present; if any of them is null, the whole screen stays
    // empty.
    val title = state.title ?: return
    val bars = state.bars ?: return
    val odds = state.odds ?: return

    // Refreshing is disabled while a refresh is running, so another pull cannot call onRefresh
    // until state.isRefreshing turns false again.
    PullRefresh(
        refreshing = state.isRefreshing,
        onRefresh = viewModel::onRefresh,
        modifier = Modifier.fillMaxSize(),
        enabled = !state.isRefreshing
    ) {
        // The scroll state is remembered here, so the scroll position survives recomposition
        // inside the refresh container.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .let {
                    it.verticalScroll(rememberScrollState())
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A click goes to onOddClick and a long click to onOddSelected; the same
            // barAnimationState flow is handed to every bar.
            StakeSplitContent(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp, vertical = 12.dp),
                label = title,
                data = bars,
                odds = odds,
                onOddClick = viewModel::onOddClick,
                onOddLongClick = viewModel::onOddSelected,
                isInfoButtonHighlighted = state.isInfoButtonHighlighted,
                isInfoButtonVisible = state.isInfoButtonVisible,
                isInfoVisible = state.isInfoExpanded,
                info = state.info,
                onToggleInfo = viewModel::toggleInfo,
                isEmptyVisible = state.isEmptyVisible,
                emptyMessage = state.emptyMessage,
                barAnimationState = viewModel.barAnimationState,
            )
        }
    }
}

/**
 * Holds no state of its own: every value and callback comes in as a parameter. The odd callbacks
 * default to no-op lambdas, so callers may omit them.
 */
@Composable
fun StakeSplitContent(
    modifier: Modifier = Modifier,
    label: String,
    data: List<StakeSplitViewModel.State.BarData>,
    odds: OddMatrixState,
    onOddClick: (OddBetParams) -> Unit = {},
    onOddLongClick: (OddBetParams) -> Unit = {},
    isInfoButtonHighlighted: Boolean,
    isInfoButtonVisible: Boolean,
    isInfoVisible: Boolean,
    info: String,
    onToggleInfo: () -> Unit,
    isEmptyVisible: Boolean,
    emptyMessage: String,
    barAnimationState: Flow<StakeSplitViewModel.BarAnimationState>,
) {
    // The card has 12 dp rounded corners and a theme container colour, and the inner column paints
    // the theme gradient over it.
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(
            containerColor = AppTheme.colors.cardBackground
        )
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(brush = AppTheme.colors.backgroundGradient),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // With weight 1f the title takes all the width left over, which pushes the info
                // button to the end of the row.
                Text(
                    modifier = Modifier
                        .weight(1f)
                        .padding(
                            start = 16.dp,
                            top = 12.dp,
                            bottom = 12.dp
                        ),
                    text = label,
                    color = AppTheme.colors.textPrimary,
                    fontWeight = FontWeight.Bold,
                    style = AppTheme.typography.titleSmall
                )

                // The button only reports taps through onToggleInfo; the expanded flag lives in
                // the caller's state and returns as isInfoVisible.
                if (isInfoButtonVisible) {
                    InfoButton(
                        modifier = Modifier.padding(end = 4.dp),
                        onClick = onToggleInfo,
                        isHighlighted = isInfoButtonHighlighted
                    )
                }
            }

            // This check does not depend on isInfoButtonVisible, so the text can show even while
            // the button is hidden.
            if (isInfoVisible) {
                Text(
                    modifier = Modifier.padding(
                        start = 16.dp,
                        end = 16.dp,
                        bottom = 12.dp
                    ),
                    text = info,
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.bodyMedium
                )
            }

            // The bars are always drawn; when isEmptyVisible is true, the empty message appears
            // below them rather than in their place.
            Bars(
                modifier = Modifier.padding(start = 18.dp, top = 8.dp, end = 18.dp),
                data = data,
                barAnimationState = barAnimationState,
            )

            if (isEmptyVisible) {
                EmptyMessage(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    emptyMessage = emptyMessage
                )
            }

            // The odds matrix is always the last child, and its 16 dp bottom padding closes the
            // card.
            OddMatrix(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                state = odds,
                onClick = onOddClick,
                onLongClick = onOddLongClick
            )
        }
    }
}

/**
 * The box is always 80 dp tall and centres the text; the caller sets its width through the
 * modifier.
 */
@Composable
fun EmptyMessage(modifier: Modifier, emptyMessage: String) {
    Box(
        modifier = modifier.height(80.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = emptyMessage,
            color = AppTheme.colors.textPrimary,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.bodyMedium
        )
    }
}

/**
 * Each entry gets weight(1f, fill = true), so the bars share the row equally. For example, three
 * entries each get a third of the width left after the two 8 dp gaps.
 */
@Composable
private fun Bars(
    modifier: Modifier,
    data: List<StakeSplitViewModel.State.BarData>,
    barAnimationState: Flow<StakeSplitViewModel.BarAnimationState>,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Bottom
    ) {
        data.forEach {
            // An Empty entry gets only its label and a bar frame; a NotEmpty entry also gets the
            // animated fill, the percentage and the stake slot.
            when (it) {
                is StakeSplitViewModel.State.BarData.Empty -> EmptyBar(
                    modifier = Modifier.weight(1f, true),
                    team = it.label
                )

                is StakeSplitViewModel.State.BarData.NotEmpty -> Bar(
                    modifier = Modifier.weight(1f, true),
                    team = it.label,
                    percentage = it.percentage,
                    percentageLabel = it.percentageLabel,
                    stake = {
                        if (it.stake is StakeSplitViewModel.State.BarData.NotEmpty.Stake.Visible) {
                            // Amount and currency appear only for a Visible stake, with the amount
                            // bold. The 20 dp spacer after this block is added for every stake
                            // kind.
                            Row(
                                horizontalArrangement = Arrangement.spacedBy(4.dp)
                            ) {
                                Text(
                                    text = it.stake.formatted.amount,
                                    color = AppTheme.colors.textPrimary,
                                    fontWeight = FontWeight.Bold,
                                    style = AppTheme.typography.bodyMedium
                                )
                                Text(
                                    text = it.stake.formatted.currency,
                                    color = AppTheme.colors.textPrimary,
                                    fontWeight = FontWeight.Normal,
                                    style = AppTheme.typography.bodyMedium
                                )
                            }
                        }
                        Spacer(
                            modifier = Modifier.size(20.dp)
                        )
                    },
                    foregroundColor = it.foregroundColor,
                    barAnimationState = barAnimationState,
                )
            }
        }
    }
}

/**
 * Builds a column holding the team label, a fixed 32×134 dp bar of stacked layers, a 26 sp
 * percentage label and the caller's stake content.
 */
@Composable
private fun Bar(
    modifier: Modifier,
    team: String,
    percentage: Double,
    percentageLabel: String,
    stake: @Composable () -> Unit,
    foregroundColor: StakeSplitViewModel.State.BarData.NotEmpty.ForegroundColor,
    barAnimationState: Flow<StakeSplitViewModel.BarAnimationState>,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = team,
            color = AppTheme.colors.textPrimary,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.bodyMedium
        )
        // The fixed 134 dp height is the base of the foreground fraction, so 0.65 fills about 87
        // dp.
        Surface(
            modifier = Modifier
                .padding(top = 14.dp)
                .width(32.dp)
                .height(134.dp),
            shape = RoundedCornerShape(8.dp),
            elevation = 4.dp
        ) {
            // Later children draw on top: first the background, then the fill, then the inner
            // shadow over both.
            Box(
                modifier = Modifier.fillMaxSize()
            ) {
                BarBackground()
                BarForeground(
                    percentage = percentage,
                    foregroundColor = foregroundColor,
                    barAnimationState = barAnimationState
                )
                BarShadow()
            }
        }
        // percentageLabel is ready-made text from the state and is independent of the numeric
        // percentage that drives the height.
        Text(
            modifier = Modifier.padding(top = 6.dp),
            text = percentageLabel,
            color = AppTheme.colors.textPrimary,
            fontSize = 26.sp,
            fontWeight = FontWeight.Bold
        )
        // The stake slot is invoked last, so it ends the column below the percentage.
        stake()
    }
}

/**
 * Uses the same label and framed bar as Bar but with no fill, percentage or stake, so its column
 * is shorter. The bottom alignment in Bars lines up its lower edge with the other columns.
 */
@Composable
private fun EmptyBar(
    modifier: Modifier,
    team: String
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = team,
            color = AppTheme.colors.textPrimary,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.bodyMedium
        )
        Surface(
            modifier = Modifier
                .padding(top = 14.dp)
                .width(32.dp)
                .height(134.dp),
            shape = RoundedCornerShape(8.dp),
            elevation = 4.dp
        ) {
            Box(
                modifier = Modifier.fillMaxSize()
            ) {
                BarBackground()
                BarShadow()
            }
        }
    }
}

/**
 * The BoxScope receiver supplies align, which pins the fill to the bottom of the bar's box.
 */
@Composable
private fun BoxScope.BarForeground(
    percentage: Double,
    foregroundColor: StakeSplitViewModel.State.BarData.NotEmpty.ForegroundColor,
    barAnimationState: Flow<StakeSplitViewModel.BarAnimationState>
) {
    // Target height as a fraction of the bar, set from the animation state flow
    val barHeight = remember {
        // It is remembered without a key and starts at 0, so a bar starts empty and grows only
        // after an EXPANDED state arrives.
        mutableStateOf(0f)
    }

    // Whenever the collector changes barHeight, this animates from the currently shown fraction,
    // including mid-animation, toward the new target.
    val animatedBarHeight = animateFloatAsState(
        targetValue = barHeight.value,
        animationSpec = barTween
    )

    // Aligned to the bottom, the fill grows upward as the fraction rises; its colour comes from
    // the entry's ForegroundColor.
    Box(
        modifier = Modifier
            .align(Alignment.BottomCenter)
            .fillMaxWidth()
            .fillMaxHeight(animatedBarHeight.value)
            .background(
                color = foregroundColor.toColor()
            )
    )

    // Keyed on the percentage, so this restarts when it changes and collects until the bar leaves composition.
    // The collector keeps the percentage from the composition in which it started.
    LaunchedEffect(percentage) {
        // collect suspends until the effect is cancelled, so every later emission of the shared
        // flow moves this bar again.
        barAnimationState.collect(BarAnimationCollector(percentage, barHeight))
    }
}

/**
 * Blur and spread are both 12 dp at 30% alpha, and the 8 dp corner radius matches the Surface
 * shape so the shadow follows its edge.
 */
@Composable
private fun BarShadow() {
    val width = 12.dp
    Box(
        modifier = Modifier
            .fillMaxSize()
            .innerShadow(
                blur = width,
                cornersRadius = 8.dp,
                spread = width,
                alpha = 0.3f,
                offsetY = 0.dp
            )
    )
}

/**
 * Fills the whole bar with the theme bar colour, which stays visible above the fill.
 */
@Composable
private fun BarBackground() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = AppTheme.colors.barBackground
            )
    )
}

/**
 * Maps each ForegroundColor value to a theme colour; it must be composable because AppTheme.colors
 * is read during composition.
 */
@Composable
private fun StakeSplitViewModel.State.BarData.NotEmpty.ForegroundColor.toColor(): Color =
    when (this) {
        StakeSplitViewModel.State.BarData.NotEmpty.ForegroundColor.CONTEXT_PRIMARY -> AppTheme.colors.contextPrimary
        StakeSplitViewModel.State.BarData.NotEmpty.ForegroundColor.CONTEXT_INFO_DARKER -> AppTheme.colors.contextInfoDarker
        StakeSplitViewModel.State.BarData.NotEmpty.ForegroundColor.CONTEXT_SECONDARY_DARKER -> AppTheme.colors.contextSecondaryDarker
    }

/** The bar background, as the fragment's composable singletons call it. */
@Composable
internal fun invokeBarBackground() = BarBackground()

/** The bar shadow, as the fragment's composable singletons call it. */
@Composable
internal fun invokeBarShadow() = BarShadow()
