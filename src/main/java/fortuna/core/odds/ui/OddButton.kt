/*
 * Renders one odds button in Compose: a clickable box with a title and then either a read-only
 * icon or the current value, with the struck-through previous value optionally stacked above it.
 * Text, title and border colors follow the state's locked, disabled, selected and highlight flags.
 * A border object from OddButtonBorder supplies both the graphics-layer block and the
 * behind-content drawing. A border other than NormalBorder is later swapped back to a NormalBorder
 * by a delayed effect, and a selection toggle rebuilds the border through updateBorder. Clicks and
 * long clicks hand the state's bet params to the callbacks.
 */
package fortuna.core.odds.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import fortuna.core.odds.presentation.OddChange
import melnotro.odds2.OddBetParams
import melnotro.odds2.OddButtonState
import melnotro.resources.R
import melnotro.theme.GoalTokens
import kotlinx.coroutines.delay

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun OddButton(
    modifier: Modifier,
    state: OddButtonState,
    onClick: (params: OddBetParams) -> Unit = {},
    onLongClick: (params: OddBetParams) -> Unit = {}
) {
    // A change that is already older than one second when first composed is shown without highlight.
    val forceUnhighlightedTimestamp: Long? = remember {
        // The remember has no keys, so this runs only on first composition. For a timestamp 5000
        // ms in the past it stores that timestamp, and the matching change later displays as
        // UNCHANGED. For one 300 ms in the past, or a null timestamp, it stores null, so the
        // change keeps its highlight.
        if (state.timestamp == null) {
            null
        } else if (System.currentTimeMillis() - state.timestamp > 1000L) {
            state.timestamp
        } else {
            null
        }
    }

    // Colors are packed into Long values from Color.value so they can be passed to
    // OddButtonBorder.
    val up = GoalTokens.colors.colorOutcomeUp.value.toLong()
    // When selected, the down slot carries the selected background color instead of the
    // outcome-down color.
    val down = if (state.isSelected) {
        GoalTokens.colors.colorSelectedBackground.value.toLong()
    } else {
        GoalTokens.colors.colorOutcomeDown.value.toLong()
    }
    val selectedBorderColor = GoalTokens.colors.colorSelectedBorder.value.toLong()
    val textDefHighlightedBlue = GoalTokens.colors.colorClDarkBlue.value.toLong()
    val borderColor = GoalTokens.colors.colorBorder.value.toLong()
    val previousValueColor = if (state.isSelected) {
        GoalTokens.colors.colorGreyScale7
    } else {
        GoalTokens.colors.colorSecondaryContent
    }

    // Disabled buttons get zero elevation; others get 4 dp, passed on as a plain float.
    val elevation = (if (state.isDisabled) 0 else 4).dp.value

    val cornerColor = when {
        state.isDisabled -> GoalTokens.colors.colorSecondaryContent.copy(alpha = 0.5f)
        state.isSelected -> GoalTokens.colors.colorClDarkBlue
        else -> GoalTokens.colors.colorSecondaryContent
    }

    // Order matters. Locked overrides everything. Up and down colors apply only when unselected
    // and highlighted, and they are checked before disabled, so a disabled, highlighted button
    // still shows them.
    val textColor = when {
        state.isLocked -> GoalTokens.colors.colorGreyScale7
        !state.isSelected && state.isValueHighlighted && state.change == OddChange.INCREASED -> GoalTokens.colors.colorOutcomeUp
        !state.isSelected && state.isValueHighlighted && state.change == OddChange.DECREASED -> GoalTokens.colors.colorOutcomeDown
        state.isDisabled -> GoalTokens.colors.colorGreyScale7.copy(alpha = 0.5f)
        state.isSelected -> GoalTokens.colors.colorClDarkBlue
        else -> GoalTokens.colors.colorGreyScale7
    }

    // This counter is shared across effect runs and wraps modulo 10. Each run stores its own step,
    // so a run that wakes after a newer run has incremented the counter leaves the border alone.
    var changeCounter by remember { mutableStateOf(0) }
    var wasSelected by remember { mutableStateOf(state.isSelected) }

    // This must be read before the next line overwrites wasSelected. It is true for exactly one
    // composition after the selection flips.
    val selectionChanged = state.isSelected != wasSelected
    wasSelected = state.isSelected

    // Keyed by timestamp and change, so a fresh change with a new timestamp is highlighted again.
    // Only the timestamp captured on first composition is forced to UNCHANGED.
    val displayedChange by remember(state.timestamp, state.change) {
        mutableStateOf(
            if (state.timestamp == forceUnhighlightedTimestamp) OddChange.UNCHANGED else state.change
        )
    }

    // The border is rebuilt when the displayed change, the value or the disabled flag changes.
    // Selection is not a key; the selection branch below handles it. The border is a var so the
    // reset effect and that branch can replace it.
    var border by remember(displayedChange, state.value, state.isDisabled) {
        mutableStateOf(
            OddButtonBorder.createBorder(
                state,
                displayedChange,
                selectedBorderColor,
                textDefHighlightedBlue,
                elevation,
                up,
                down,
                borderColor
            )
        )
    }

    // No reset countdown runs while the previous value is shown.
    if (!state.isPreviousValueVisible) {
        // Falls back to the normal border after four seconds unless a newer change restarted the countdown.
        LaunchedEffect(border.javaClass, displayedChange, state.value, state.isDisabled) {
            // A border that is already normal needs no countdown, and returning here leaves the
            // counter untouched.
            if (border is OddButtonBorder.NormalBorder) return@LaunchedEffect

            // Incrementing before the delay invalidates any run still waiting. For example, if one
            // run stores 3 and a newer run sets the counter to 4, the first run wakes, sees 4, and
            // skips the reset.
            changeCounter = (changeCounter + 1) % 10
            val currentStep = changeCounter
            delay(4000L)
            if (changeCounter == currentStep) {
                // The reset border takes its color from the selection at the moment the delay
                // ends, not when the countdown started.
                border = OddButtonBorder.NormalBorder(
                    if (state.isSelected) selectedBorderColor else borderColor,
                    8f,
                    elevation
                )
            }
        }
    }

    // Runs during composition on the single frame after a selection toggle, so the current border,
    // highlighted or normal, is adjusted rather than rebuilt from the change.
    if (selectionChanged) {
        border = OddButtonBorder.updateBorder(
            border,
            state,
            selectedBorderColor,
            textDefHighlightedBlue,
            elevation,
            up,
            down,
            borderColor
        )
    }

    // graphicsLayer comes before background, so the border's layer block also covers the
    // background. drawBehind draws after the background but beneath the row.
    Box(
        modifier = modifier
            .defaultMinSize(minWidth = 40.dp, minHeight = 42.dp)
            .graphicsLayer(border.drawBlock)
            .background(
                if (state.isSelected) {
                    GoalTokens.colors.colorSelectedBackground
                } else {
                    GoalTokens.colors.colorBackground
                }
            )
            .drawBehind(border.contentDraw)
            .combinedClickable(
                enabled = !state.isDisabled && !state.isLocked,
                onLongClick = { onLongClick(state.betParams) },
                onClick = { onClick(state.betParams) }
            )
            .padding(horizontal = 12.dp),
        contentAlignment = Alignment.Center
    ) {
        Row(Modifier, verticalAlignment = Alignment.CenterVertically) {
            // The title fills the leftover width. It is start-aligned when a value sits beside it
            // and centered otherwise.
            Text(
                text = state.title,
                modifier = Modifier
                    .weight(1f)
                    .padding(vertical = 12.dp),
                color = cornerColor,
                textAlign = if (state.value != null) TextAlign.Start else TextAlign.Center,
                style = GoalTokens.typography.button
            )

            // The read-only icon takes precedence, so a value is never shown while this flag is
            // set.
            if (state.isShowReadOnlyIcon) {
                Spacer(Modifier.width(8.dp))
                // The icon is tinted with the same color the value text would use.
                Image(
                    painter = painterResource(R.drawable.ic_odd_button),
                    contentDescription = "",
                    modifier = Modifier.size(24.dp),
                    contentScale = ContentScale.Inside,
                    colorFilter = ColorFilter.tint(textColor)
                )
            } else if (state.value != null) {
                Spacer(Modifier.width(8.dp))
                Column(
                    Modifier.align(Alignment.CenterVertically),
                    horizontalAlignment = Alignment.End
                ) {
                    // The previous odd value is shown above the current one while the change stays highlighted.
                    val showPreviousValue = state.isPreviousValueVisible &&
                        listOf(OddChange.INCREASED, OddChange.DECREASED).contains(state.change)

                    if (showPreviousValue) {
                        Text(
                            text = state.previousValue,
                            modifier = Modifier.padding(end = 4.dp),
                            color = previousValueColor,
                            fontSize = 10.sp,
                            fontWeight = FontWeight.Bold,
                            textDecoration = TextDecoration.LineThrough,
                            lineHeight = 10.sp,
                            style = GoalTokens.typography.button.copy(
                                platformStyle = PlatformTextStyle(includeFontPadding = false)
                            )
                        )
                    }
                    // Font padding is dropped while the previous value is shown, so the two lines
                    // stack tightly inside the minimum height.
                    Text(
                        text = state.value,
                        color = textColor,
                        fontWeight = FontWeight.Bold,
                        lineHeight = 16.sp,
                        style = GoalTokens.typography.button.copy(
                            platformStyle = PlatformTextStyle(includeFontPadding = !showPreviousValue)
                        )
                    )
                }
            }
        }
    }
}
