/*
 * Renders one ticket card in Jetpack Compose, driven entirely by a UserTicketState and its nested
 * state objects. UserTicketsItem stacks an optional user header, the ticket body and an optional
 * copy action. TicketItem builds the body from three parts: a wrapping header of labels, a badge
 * and sport icons; a status icon; and a row of three label/value columns. Every text, icon, flag
 * and click callback is read from the passed state, and every color comes from AppTheme.colors.
 */
package fortuna.feature.evlaFen.ui.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import fortuna.feature.evlaFen.presentation.SportTypeIcon
import fortuna.feature.evlaFen.presentation.TicketStatus
import melnotro.icons.EvlaFenIcons
import fortuna.core.compose.theme.AppTheme
import ticket.ui.TicketState
import ticket.ui.UserState
import ticket.ui.UserTicketState
import melnotro.values.LabeledValueState

/**
 * Clicking anywhere on the card calls state.onTicketClicked. The divider is added only together
 * with the user row, so a card without a user starts directly with the ticket body.
 */
@Composable
fun UserTicketsItem(
    state: UserTicketState,
    modifier: Modifier = Modifier
) {
    Card(
        modifier = modifier.clickable(onClick = { state.onTicketClicked() }),
        shape = RoundedCornerShape(8.dp),
        backgroundColor = AppTheme.colors.cardBackground,
        elevation = 4.dp
    ) {
        Column {
            if (state.user != null) {
                UserInspirations(state.user!!)
                Divider(color = AppTheme.colors.divider)
            }
            TicketItem(state = state.ticket)
            // When lastMatchInCombination is null, the card ends after the ticket body with
            // neither the dashed line nor the copy button.
            state.lastMatchInCombination?.let { lastMatch ->
                DashedLine(AppTheme.colors.divider)
                CopyButton(lastMatch)
            }
        }
    }
}

/**
 * The name takes all width the inspirations text leaves over, via weight(1f), so the inspirations
 * text keeps its natural width at the trailing edge.
 */
@Composable
private fun UserInspirations(state: UserState) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(top = 7.dp, bottom = 7.dp)
    ) {
        UserItem(state, modifier = Modifier.weight(1f))
        Text(
            text = state.inspirationsText,
            color = AppTheme.colors.textPrimary
        )
    }
}

/**
 * The name is clickable only while isNameClickable is true. With enabled false the clickable
 * modifier ignores taps, so onNameClicked is not called.
 */
@Composable
fun UserItem(state: UserState, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
    ) {
        Text(
            text = state.name,
            color = AppTheme.colors.textPrimary,
            modifier = Modifier.clickable(enabled = state.isNameClickable, onClick = { state.onNameClicked() })
        )
    }
}

/**
 * FlowRow is an experimental layout API, hence the opt-in.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun TicketItem(state: TicketState, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .padding(top = 10.dp, bottom = 7.dp)
    ) {
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.SpaceBetween,
            modifier = Modifier.fillMaxWidth()
        ) {
            // The flow row gets the width left after the 12dp spacer and the 24dp status box, and
            // it wraps its children onto further lines when they do not fit.
            FlowRow(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalArrangement = Arrangement.Center,
            ) {
                // Exactly one "|" separator appears in either case. Heated gives "sportIconName |
                // oddTypeName [badge] icons". Not heated gives "oddTypeName | [badge] icons".
                if (state.isHeated) {
                    Text(
                        text = state.sportIconName,
                        color = AppTheme.colors.textPrimary,
                        fontSize = 12.sp,
                        lineHeight = 16.sp,
                        modifier = Modifier.padding(vertical = 2.dp),
                    )

                    Text(
                        text = "|",
                        color = AppTheme.colors.separator,
                        fontSize = 12.sp,
                        lineHeight = 16.sp,
                        modifier = Modifier.padding(vertical = 2.dp),
                    )
                }

                Text(
                    text = state.oddTypeName,
                    color = AppTheme.colors.textSecondary,
                    fontSize = 12.sp,
                    lineHeight = 16.sp,
                    modifier = Modifier.padding(vertical = 2.dp),
                )

                if (!state.isHeated) {
                    Text(
                        text = "|",
                        color = AppTheme.colors.separator,
                        fontSize = 12.sp,
                        lineHeight = 16.sp,
                        modifier = Modifier.padding(vertical = 2.dp),
                    )
                }

                // Badge: the background is applied before the padding, so the colored rounded box
                // includes the 4dp/2dp inset around the count.
                Text(
                    text = state.combinationCount,
                    color = AppTheme.colors.badgeContent,
                    fontSize = 10.sp,
                    modifier = Modifier
                        .background(
                            color = AppTheme.colors.badgeBackground,
                            shape = RoundedCornerShape(2.dp)
                        )
                        .padding(horizontal = 4.dp, vertical = 2.dp)
                )

                // The icons sit in their own Row, so the flow row moves them to a new line as one
                // group rather than one by one. Small icons are 8dp, Large icons are 12dp, and any
                // other SportTypeIcon draws nothing.
                Row(horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = Alignment.CenterVertically, modifier = Modifier.padding(vertical = 2.dp)) {
                    state.sportTypeIcons.forEach { icon ->
                        when (icon) {
                            is SportTypeIcon.Small -> Image(
                                painter = painterResource(icon.iconRes),
                                contentDescription = "",
                                modifier = Modifier
                                    .size(8.dp)
                            )

                            is SportTypeIcon.Large -> Image(
                                painter = painterResource(icon.iconRes),
                                contentDescription = "",
                                modifier = Modifier
                                    .size(12.dp)
                            )

                            else -> {}
                        }
                    }
                }
            }
            Spacer(modifier = Modifier.width(12.dp))

            // The status area is a fixed 24dp square, so the status icon and any progress rings
            // drawn over it share the same bounds.
            Box(
                modifier = Modifier.size(24.dp),
                contentAlignment = Alignment.Center
            ) {
                // Won, Lost, Cashout and Unresolved each get their own icon; any other status
                // falls back to the neutral icon.
                val storeIcon = when (state.state) {
                    is TicketStatus.Won -> EvlaFenIcons.Flame
                    is TicketStatus.Lost -> EvlaFenIcons.FlameLouse
                    is TicketStatus.Cashout -> EvlaFenIcons.CashoutCircle
                    is TicketStatus.Unresolved -> EvlaFenIcons.Unresolved
                    else -> EvlaFenIcons.Neutral
                }

                Image(
                    painter = painterResource(storeIcon),
                    contentDescription = "",
                    modifier = Modifier.fillMaxSize()
                )
                // Only unresolved tickets get the progress rings, which are drawn after the icon
                // and therefore on top of it.
                if (state.state is TicketStatus.Unresolved) {
                    JalvedorStatus(state.state as TicketStatus.Unresolved)
                }
            }
        }
        Spacer(modifier = Modifier.height(9.dp))

        // Three columns of equal weight, aligned start, center and end, so the date, returns and
        // reference line up with the left edge, middle and right edge of the card.
        Row(
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            LabeledValue(state = state.ticketPlaceDateTime, modifier = Modifier.weight(1f), horizontalAlignment = Alignment.Start)
            LabeledValue(state = state.ticketGrossReturns, modifier = Modifier.weight(1f), horizontalAlignment = Alignment.CenterHorizontally)
            LabeledValue(state = state.ticketReference, modifier = Modifier.weight(1f), horizontalAlignment = Alignment.End)
        }
    }
}

/**
 * maxLines = 1 keeps the label and the value each on a single line within the column's third of
 * the row width.
 */
@Composable
private fun LabeledValue(state: LabeledValueState, modifier: Modifier, horizontalAlignment: Alignment.Horizontal) {
    Column(
        modifier = modifier,
        horizontalAlignment = horizontalAlignment
    ) {
        Text(
            text = state.label,
            color = AppTheme.colors.textSecondary,
            fontSize = 12.sp,
            maxLines = 1,
        )

        Spacer(modifier = Modifier.height(2.dp))

        Text(
            text = state.value,
            color = AppTheme.colors.textPrimary,
            fontSize = 12.sp,
            fontWeight = FontWeight(500),
            maxLines = 1
        )
    }
}

/**
 * Draws two stacked determinate rings in the caller's box. The losing ring is filled to
 * progressMax + progress and the winning ring to progress. For example, with progress 0.3 and
 * progressMax 0.5, the losing ring reaches 0.8 and the winning ring 0.3.
 */
@Composable
private fun JalvedorStatus(
    status: TicketStatus.Unresolved,
    colorWinning: Color = AppTheme.colors.progressWinning,
    colorLosing: Color = AppTheme.colors.progressLosing,
) {
    // The losing ring covers both parts; the winning ring is drawn on top of it.
    CircularProgressIndicator(
        progress = status.progressMax + status.progress,
        modifier = Modifier
            .fillMaxSize(),
        color = colorLosing,
        strokeWidth = 2.dp
    )
    // This ring is drawn second, so it paints over the first part of the losing arc. Only the
    // stretch from progress to progressMax + progress stays in the losing color, which is 0.3 to
    // 0.8 in the example above.
    CircularProgressIndicator(
        progress = status.progress,
        modifier = Modifier
            .fillMaxSize(),
        color = colorWinning,
        strokeWidth = 2.dp
    )
}
