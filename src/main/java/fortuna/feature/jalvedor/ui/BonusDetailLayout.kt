/*
 * Draws a bonus detail panel in Compose: a title row with a close icon, then a body built from
 * state.items, then a row of optional dismiss and confirm buttons. BonusDetailScreen checks each
 * item's JalvedorInfo subtype and hands it to one of the Render functions. Those functions draw
 * their text through two private helpers that differ only in colour. The screen keeps no state of
 * its own; everything it shows comes from BonusDetailState, and the close icon reports back
 * through onClose.
 */
package fortuna.feature.jalvedor.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import fortuna.core.compose.ui.ods.Button
import fortuna.core.compose.ui.ods.ButtonState

import app.payment.BonusDetailState
import androidx.compose.ui.graphics.Color
import melnotro.executor.ButtonIcons
import melnotro.theme.OdsTheme

@Composable
fun BonusDetailScreen(
    state: BonusDetailState,
    onClose: () -> Unit,
) {
    // The background is applied before the padding, so the 16dp inset on every side is filled with
    // the surface colour.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(OdsTheme.colors.backgroundSurface)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The weighted title takes the remaining width, so the close button stays at the far end whatever the title's length.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Text(
                modifier = Modifier.weight(1f),
                text = state.title,
                color = OdsTheme.colors.textPrimary,
                fontSize = 20.sp,
                lineHeight = 24.sp,
                fontWeight = FontWeight.Bold,
            )
            // The clickable area is limited to 16dp. Tapping it only invokes onClose, so closing
            // the panel is up to the caller.
            IconButton(
                modifier = Modifier.size(16.dp),
                onClick = { onClose() },
            ) {
                Icon(
                    painter = painterResource(ButtonIcons.close),
                    contentDescription = null,
                    tint = OdsTheme.colors.textPrimary,
                )
            }
        }
        Spacer(modifier = Modifier.height(8.dp))

        // Items are drawn in list order. EmptyItem adds a fixed 12dp gap, and any subtype not
        // matched here draws nothing.
        state.items.forEach {
            when (it) {
                is JalvedorInfo.DescriptionItem -> RenderDescription(it)
                is JalvedorInfo.RequirementsItem -> RenderRequirements(it)
                is JalvedorInfo.KeyValueItem -> RenderPair(it)
                is JalvedorInfo.TextItem -> RenderText(it)
                is JalvedorInfo.EmptyItem -> Spacer(modifier = Modifier.height(12.dp))
                else -> Unit
            }
        }

        Spacer(modifier = Modifier.height(12.dp))

        // The dismiss and confirm buttons each appear only when their state is non-null. When both
        // are present, the weights split the width left after the fixed 8dp spacer, so a 328dp row
        // gives each button 160dp. The spacer is drawn even when a button is absent.
        Row {
            state.dismiss?.let {
                Button(
                    modifier = Modifier.weight(1f),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = OdsTheme.colors.buttonSecondaryBackground,
                        contentColor = OdsTheme.colors.textPrimary,
                    ),
                    state = it,
                )
            }

            Spacer(modifier = Modifier.width(8.dp))

            state.confirm?.let {
                Button(
                    modifier = Modifier.weight(1f),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = OdsTheme.colors.buttonPrimaryBackground,
                        contentColor = OdsTheme.colors.buttonPrimaryContent,
                    ),
                    state = it,
                )
            }
        }
    }
}

@Composable
fun RenderDescription(description: JalvedorInfo.DescriptionItem) {
    // Shows the title in the secondary colour, then a 4dp gap, then the value in the primary
    // colour, stacked in the caller's Column.
    BonusDetailSecondaryText(description.title)
    Spacer(modifier = Modifier.height(4.dp))
    BonusDetailPrimaryText(description.value)
}

@Composable
fun RenderPair(keyValue: JalvedorInfo.KeyValueItem) {
    // Shows the key and value on one line with a 4dp gap. Neither is weighted, so each takes the
    // width its text needs.
    Row {
        BonusDetailSecondaryText(keyValue.key)
        Spacer(modifier = Modifier.width(4.dp))
        BonusDetailPrimaryText(keyValue.value)
    }
}

@Composable
fun RenderRequirements(requirements: JalvedorInfo.RequirementsItem) {
    BonusDetailSecondaryText(requirements.title)
    Spacer(modifier = Modifier.height(4.dp))
    // Every condition is preceded by 4dp, and every condition except the last is followed by
    // another 4dp. With three conditions, the title sits 8dp above the first, the conditions are
    // 8dp apart, and nothing is added after the last.
    requirements.conditions.forEachIndexed { i, condition ->
        Spacer(modifier = Modifier.height(4.dp))
        Row {
            // Each condition's eligible flag picks between the met and not-met icons. Both are
            // tinted with the same colour.
            Icon(
                painter = painterResource(if (condition.eligible) ButtonIcons.conditionMet else ButtonIcons.conditionNotMet),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = OdsTheme.colors.iconTint,
            )
            Spacer(modifier = Modifier.width(4.dp))
            BonusDetailPrimaryText(condition.value)
        }
        if (i < requirements.conditions.lastIndex) {
            Spacer(modifier = Modifier.height(4.dp))
        }
    }
}

@Composable
fun RenderText(bonusDetailItemState: JalvedorInfo.TextItem) {
    BonusDetailSecondaryText(bonusDetailItemState.value)
}

@Composable
private fun BonusDetailSecondaryText(text: String) {
    // The minimum height keeps every text block at least 22dp tall, even though its line height is
    // 20sp. This gives the rows a uniform height.
    Text(
        modifier = Modifier.defaultMinSize(minHeight = 22.dp),
        color = OdsTheme.colors.textSecondary,
        text = text,
        fontSize = 14.sp,
        lineHeight = 20.sp,
        fontWeight = FontWeight.Normal,
    )
}

@Composable
private fun BonusDetailPrimaryText(text: String) {
    // Matches BonusDetailSecondaryText in size, weight and minimum height, but uses the primary
    // text colour.
    Text(
        modifier = Modifier.defaultMinSize(minHeight = 22.dp),
        color = OdsTheme.colors.textPrimary,
        text = text,
        fontSize = 14.sp,
        lineHeight = 20.sp,
        fontWeight = FontWeight.Normal,
    )
}
