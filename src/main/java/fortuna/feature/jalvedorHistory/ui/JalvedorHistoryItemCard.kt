/*
 * Renders one entry of the jalvedor history list as a rounded, bordered card built from a
 * JalvedorHistoryCardItem. JalvedorHistoryItemCard stacks a header over a footer. The header holds
 * the time and type, the title, an optional description and a status indicator; the footer holds
 * three labelled values. Each private composable reads its text straight from the same item. The
 * item's result decides only the colour of the footer values, and a tap anywhere on the card
 * reports the item's number through onClicked.
 */
package fortuna.feature.jalvedorHistory.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import fortuna.core.jalvedorHistory.model.JalvedorResult

import melnotro.betsliphistory.JalvedorHistoryCardItem
import melnotro.theme.FortunaTheme

@Composable
fun JalvedorHistoryItemCard(
    jalvedorHistoryCardItem: JalvedorHistoryCardItem,
    onClicked: (String) -> Unit,
    onEarlyCashOutClicked: (String) -> Unit,
    modifier: Modifier,
) {
    // The outer 1dp border uses the card border colour, while the header's inner border further
    // down uses the card background colour instead.
    val cardBorder = BorderStroke(1.dp, FortunaTheme.colors.cardBorder)
    // The clip comes before clickable so the touch ripple stays inside the rounded 8dp corners. A
    // tap passes the jalvedor number, not the whole item.
    Card(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .clickable { onClicked(jalvedorHistoryCardItem.number) },
        shape = RoundedCornerShape(8.dp),
        border = cardBorder,
        colors = CardDefaults.cardColors(containerColor = FortunaTheme.colors.cardBackground),
        elevation = CardDefaults.cardElevation(defaultElevation = 8.dp),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
        ) {
            // The header paints its own background inside a 1dp border rounded only at the top, so
            // its corners follow the card's 8dp shape. Padding comes after background, so the
            // colour also fills the padded area around the text.
            Row(
                modifier = Modifier
                    .border(
                        border = BorderStroke(1.dp, FortunaTheme.colors.cardBackground),
                        shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp),
                    )
                    .fillMaxWidth()
                    .background(FortunaTheme.colors.headerBackground)
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Weight 1f gives the text column the width left after the 8dp spacer and the 24dp
                // indicator, so long text ellipsizes instead of pushing the indicator off the
                // card.
                Column(
                    modifier = Modifier.weight(1f),
                ) {
                    TimeAndTypeInformationRow(
                        jalvedorHistoryCardItem = jalvedorHistoryCardItem,
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    TitleAndDescriptionColumn(
                        jalvedorHistoryCardItem = jalvedorHistoryCardItem,
                    )
                }
                Spacer(modifier = Modifier.width(8.dp))
                JalvedorStatusIndicator(
                    jalvedorHistoryCardItem = jalvedorHistoryCardItem,
                    modifier = Modifier.size(24.dp),
                )
            }
            // The footer sits in its own padded column below the header, outside the header's
            // background, so it shows the card background colour.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
            ) {
                BottomInformationRow(
                    jalvedorHistoryCardItem = jalvedorHistoryCardItem,
                )
            }
        }
    }
}

/**
 * Shows a caption over a value, both centred and cut to one line with an ellipsis. Only the value
 * changes colour with the result: WINNING, EARLY_CASHED_OUT and PAID_OUT use the primary theme
 * colour. Every other result uses the secondary text colour, as the caption always does.
 */
@Composable
private fun BottomInformationColumn(
    firstLine: String,
    secondLine: String,
    state: JalvedorResult,
    modifier: Modifier = Modifier,
) {
    val textColor = when (state) {
        JalvedorResult.WINNING, JalvedorResult.EARLY_CASHED_OUT, JalvedorResult.PAID_OUT -> FortunaTheme.colors.themePrimary
        else -> FortunaTheme.colors.textSecondary
    }
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        Text(
            text = firstLine,
            color = FortunaTheme.colors.textSecondary,
            fontSize = 11.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 14.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        Spacer(modifier = Modifier.height(2.dp))
        Text(
            text = secondLine,
            color = textColor,
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 14.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

/**
 * Splits the full width into three equal columns for odds total, stake and potential winning,
 * separated by two 6dp spacers. On a 300dp card the 16dp side padding leaves 268dp and the spacers
 * take 12dp, so each column gets about 85.3dp. All three receive the same result, so their values
 * always share one colour.
 */
@Composable
private fun BottomInformationRow(
    jalvedorHistoryCardItem: JalvedorHistoryCardItem,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
    ) {
        BottomInformationColumn(
            firstLine = jalvedorHistoryCardItem.oddsTotalTitle,
            secondLine = jalvedorHistoryCardItem.oddsTotal,
            state = jalvedorHistoryCardItem.result,
            modifier = Modifier.weight(1f),
        )
        Spacer(modifier = Modifier.width(6.dp))
        BottomInformationColumn(
            firstLine = jalvedorHistoryCardItem.stakeTitle,
            secondLine = jalvedorHistoryCardItem.stake,
            state = jalvedorHistoryCardItem.result,
            modifier = Modifier.weight(1f),
        )
        Spacer(modifier = Modifier.width(6.dp))
        BottomInformationColumn(
            firstLine = jalvedorHistoryCardItem.potentialWinningTitle,
            secondLine = jalvedorHistoryCardItem.potentialWinning,
            state = jalvedorHistoryCardItem.result,
            modifier = Modifier.weight(1f),
        )
    }
}

/**
 * Joins placement time and type with a separator, so "10:15" and "Single" become "10:15 | Single".
 * The whole joined string is cut to one line, so a long time value can push the type into the
 * ellipsis.
 */
@Composable
private fun TimeAndTypeInformationRow(
    jalvedorHistoryCardItem: JalvedorHistoryCardItem,
) {
    Text(
        text = jalvedorHistoryCardItem.placementDateTime + " | " + jalvedorHistoryCardItem.type,
        color = FortunaTheme.colors.textSecondary,
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        lineHeight = 14.sp,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}

/**
 * Draws the title and, only when description is non-null, a one-line description beneath it.
 */
@Composable
private fun TitleAndDescriptionColumn(
    jalvedorHistoryCardItem: JalvedorHistoryCardItem,
) {
    // The colour, size, weight and line height passed explicitly here take precedence over the
    // matching values in the title typography style.
    Text(
        text = jalvedorHistoryCardItem.title,
        color = FortunaTheme.colors.textAndIconActive,
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        lineHeight = 20.sp,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = FortunaTheme.typography.title,
    )
    // This 4dp gap is emitted even when description is null, so a card without a description still
    // keeps the space under its title.
    Spacer(modifier = Modifier.height(4.dp))
    jalvedorHistoryCardItem.description?.let {
        Text(
            text = it,
            color = FortunaTheme.colors.textSecondary,
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 14.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}
