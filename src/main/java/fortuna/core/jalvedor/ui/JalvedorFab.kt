/*
 * Renders a collapsed bar that sums up one ticket from a JalvedorData snapshot: an item-count
 * badge, an optional mode icon, and the total odd, bet and win, each under a label taken from the
 * data. JalvedorFab picks the ticket to show. When both a prematch and a live ticket exist, it
 * adds a two-tab row driven by local tab state and shows the selected ticket. Otherwise it falls
 * back to the prematch, live, esports and combined tickets, in that order. FabContent lays out the
 * chosen ticket and makes the whole row one click target that forwards to the caller's callback.
 */
package fortuna.core.jalvedor.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

import fortuna.core.test.TestingTagsEnum
import fortuna.core.ticket.data.TicketKind

import melnotro.jalvedor.JalvedorData
import melnotro.resources.ImagesRes
import melnotro.theme.ENETHTheme

/**
 * Collapsed jalvedor bar. onClick receives the TicketKind of the ticket currently shown, so the
 * caller can open the matching slip.
 */
@Composable
fun JalvedorFab(data: JalvedorData, onClick: (TicketKind) -> Unit) {
    // 0 selects the live ticket and 1 the prematch ticket, matching the pairing in the tab loop
    // and the when branch below. The value lives in remembered composition state and is not reset
    // when data changes, so the last chosen tab survives while the bar shows a single ticket.
    var tabIndex by remember { mutableStateOf(0) }
    Column(
        modifier =
            Modifier.clip(RoundedCornerShape(topStart = 18.dp, topEnd = 18.dp)),
    ) {
        // Tabs appear only when both tickets are present; esports and combined tickets never get a
        // tab and are ignored in this branch even if set.
        if (data.prematchTicket != null && data.liveTicket != null) {
            TabRow(
                selectedTabIndex = tabIndex,
                indicator = {},
                divider = {}
            ) {
                // Index 0 is paired with the live ticket and every other index with the prematch
                // ticket, so pagesTitles is read as live first, prematch second.
                data.pagesTitles.forEachIndexed { index: Int, title: String ->
                    val selected = tabIndex == index
                    val ticket = if (index == 0) data.liveTicket else data.prematchTicket
                    // The indicator and divider slots are empty, so this background colour is the
                    // only visual cue for which tab is selected.
                    val tabBackground = if (selected) {
                        Modifier.background(ENETHTheme.colors.backgroundContentStrong)
                    } else {
                        Modifier.background(ENETHTheme.colors.layoutBackground)
                    }
                    Tab(
                        modifier = tabBackground,
                        selected = selected,
                        onClick = {
                            tabIndex = index
                        },
                        text = {
                            Row(
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // A weight with fill = false lets a long title give up width so
                                // the count badge beside it keeps its space, without stretching a
                                // short title.
                                Text(
                                    modifier = Modifier.weight(1f, fill = false),
                                    text = title.uppercase(),
                                    color = ENETHTheme.colors.textTertiary,
                                )
                                // The selected tab shows the count in a filled brand-coloured
                                // circle and the other tab in an outlined tertiary circle. Both
                                // use the same inner padding, so the badge size does not change
                                // when selection moves.
                                if (selected) {
                                    Text(
                                        text = ticket.itemsCount.toString(),
                                        modifier =
                                            Modifier.padding(start = 8.dp)
                                                .background(
                                                    color = ENETHTheme.colors.backgroundBrandPrimary,
                                                    shape = CircleShape
                                                )
                                                .padding(horizontal = 6.dp, vertical = 1.dp),
                                        color = ENETHTheme.colors.textInteractionPrimaryOverColorSurface,
                                        fontWeight = FontWeight.Black,
                                    )
                                } else {
                                    Text(
                                        text = ticket.itemsCount.toString(),
                                        modifier =
                                            Modifier.padding(start = 8.dp)
                                                .border(
                                                    width = 1.dp,
                                                    color = ENETHTheme.colors.textTertiary,
                                                    shape = CircleShape
                                                )
                                                .padding(horizontal = 6.dp, vertical = 1.dp),
                                        color = ENETHTheme.colors.textTertiary,
                                        fontWeight = FontWeight.Black,
                                    )
                                }
                            }
                        },
                    )
                }
            }
            // Only indexes 0 and 1 render content; any other value leaves the area under the tabs
            // empty.
            when (tabIndex) {
                0 -> {
                    FabContent(data.liveTicket, data) { onClick(TicketKind.LIVE) }
                }

                1 -> {
                    FabContent(data.prematchTicket, data) { onClick(TicketKind.MAIN) }
                }
            }
        } else if (data.prematchTicket != null) {
            // Example: with prematch and esports tickets both set and no live ticket, only the
            // prematch ticket is shown and a click reports MAIN.
            FabContent(data.prematchTicket, data) { onClick(TicketKind.MAIN) }
        } else if (data.liveTicket != null) {
            FabContent(data.liveTicket, data) { onClick(TicketKind.LIVE) }
        } else if (data.esportsTicket != null) {
            // Esports tickets are reported to the caller as EGAMES.
            FabContent(data.esportsTicket, data) { onClick(TicketKind.EGAMES) }
        } else if (data.combinedTicket != null) {
            FabContent(data.combinedTicket, data) { onClick(TicketKind.COMBINED) }
        } else {
            //no need to render anything.
        }
    }
}

@Composable
private fun FabContent(ticket: JalvedorData.JalvedorTicket, state: JalvedorData, onClick: () -> Unit) {
    // clickable is the outermost modifier, so the full-width, vertically padded area responds to
    // taps, not just the content inside the padding.
    ConstraintLayout(
        modifier =
            Modifier
                .clickable { onClick() }
                .background(ENETHTheme.colors.backgroundContentStrong)
                .fillMaxWidth()
                .padding(vertical = 8.dp)
                .testTag(TestingTagsEnum.FabButton.text),
    ) {
        // The refs form a horizontal row: icon is pinned to the parent start, totalWin to the
        // parent end, and mode, totalOdd and totalBet link to both neighbours so they spread
        // across the width between them. Each item also links top and bottom to the parent, which
        // centres it vertically.
        val (icon, mode, totalWin, totalOdd, totalBet) = createRefs()
        // TopEnd alignment places the count badge over the top-right corner of the arrow image.
        // The image's 8dp padding keeps the badge from fully covering the arrow.
        Box(
            modifier =
                Modifier.constrainAs(icon) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start, margin = 12.dp)
                },
            contentAlignment = Alignment.TopEnd,
        ) {
            Image(
                modifier = Modifier.padding(8.dp).testTag(TestingTagsEnum.FabButtonMarketNumberImg.text),
                painter = painterResource(ImagesRes.arrowMisterious),
                contentDescription = "",
                colorFilter =
                    ColorFilter.tint(ENETHTheme.colors.textTertiary),
            )
            // This badge always uses the filled brand style, unlike the tab badges, which switch
            // style with selection.
            Text(
                text = ticket.itemsCount.toString(),
                modifier =
                    Modifier
                        .background(
                            color = ENETHTheme.colors.backgroundBrandPrimary,
                            shape = CircleShape
                        )
                        .padding(horizontal = 6.dp, vertical = 1.dp)
                        .testTag(TestingTagsEnum.FabButtonMarketNumber.text),
                color = ENETHTheme.colors.textInteractionPrimaryOverColorSurface,
                fontWeight = FontWeight.Black,
            )
        }
        // The mode box is composed only when the ticket provides an icon; totalOdd still links its
        // start to mode.end either way.
        ticket.modeIcon?.let { modeIcon ->
            Box(
                modifier =
                    Modifier.constrainAs(mode) {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        start.linkTo(icon.end)
                        end.linkTo(totalOdd.start)
                    },
                contentAlignment = Alignment.Center,
            ) {
                // The image is clipped to a circle with a light background, and the brand tint
                // recolours the icon drawn inside it.
                Image(
                    modifier =
                        Modifier
                            .clip(CircleShape)
                            .testTag(TestingTagsEnum.FabButtonImg.text)
                            .background(ENETHTheme.colors.textInteractionPrimaryOverColorSurface),
                    painter = painterResource(modeIcon),
                    contentDescription = "",
                    colorFilter = ColorFilter.tint(ENETHTheme.colors.backgroundBrandPrimary),
                )
            }
        }

        Column(
            modifier =
                Modifier.constrainAs(totalOdd) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(mode.end)
                    end.linkTo(totalBet.start)
                }
                    .testTag(TestingTagsEnum.FabButtonTotalOdd.text),
        ) {
            // Labels come from the shared state and values from the selected ticket, so switching
            // tabs changes only the bold numbers.
            Text(
                text = state.totalOddsTranslation,
                color = ENETHTheme.colors.textTertiary,
            )
            Text(
                text = ticket.totalOdd,
                color = ENETHTheme.colors.textTertiary,
                fontWeight = FontWeight.Black,
            )
        }
        // totalBet sits between totalOdd and totalWin because it links to both.
        Column(
            modifier =
                Modifier.constrainAs(totalBet) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(totalOdd.end)
                    end.linkTo(totalWin.start)
                }
                    .testTag(TestingTagsEnum.FabButtonTotalBet.text),
        ) {
            Text(
                text = state.totalBetTranslation,
                color = ENETHTheme.colors.textTertiary,
            )
            Text(
                text = ticket.totalBet,
                color = ENETHTheme.colors.textTertiary,
                fontWeight = FontWeight.Black,
            )
        }
        Column(
            modifier =
                Modifier.constrainAs(totalWin) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    // The 18dp end margin is wider than the icon's 12dp start margin, so the right
                    // edge has more inset than the left.
                    end.linkTo(parent.end, margin = 18.dp)
                }.testTag(TestingTagsEnum.FabButtonTotalWin.text)
        ) {
            Text(
                text = state.totalWinTranslation,
                color = ENETHTheme.colors.textTertiary,
            )
            // ticket.totalWin is already a String and is shown exactly as given, with no
            // formatting here.
            Text(
                text = ticket.totalWin,
                color = ENETHTheme.colors.textTertiary,
                fontWeight = FontWeight.Black,
            )
        }
    }
}
