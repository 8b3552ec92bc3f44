/*
 * Renders a payment-kind picker in Compose: a header with the title and a close icon, an optional
 * subtitle, one row per entry of the state's items, and a full-width confirm button. Data flows
 * only from PaymentKindState into the UI, and neither composable keeps state of its own. Clicking
 * a row calls that item's onClicked. The confirm button first calls onClose and then the state's
 * own confirm handler. PaymentKindScreen calls PaymentKindItems, which reads only state.items.
 */
package fortuna.feature.jalvedor.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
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
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import fortuna.core.compose.ui.ods.Button
import fortuna.core.compose.ui.ods.ButtonState
import app.payment.PaymentKindState
import fortuna.core.compose.theme.AppTheme

@Composable
internal fun PaymentKindItems(state: PaymentKindState) {
    // Emits one row per item in list order, so an empty list leaves only the two 16dp spacers
    // around nothing. Because clickable comes before padding, the padded area is also part of the
    // touch target.
    state.items.forEach { item ->
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { item.onClicked() }
                .padding(horizontal = 24.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // checkbox
            Row(
                modifier = Modifier.weight(1F, fill = false),
            ) {
                // The inner dot uses the activated color only when the item is selected.
                val insideColor = if (item.isSelected) {
                    AppTheme.colors.checkboxActivated
                } else {
                    AppTheme.colors.checkboxDisabled
                }

                // When the item is not selected, both circles get the same color, so the marker
                // draws as one solid disc.
                val outsideColor = if (item.isSelected) {
                    AppTheme.colors.checkboxActivatedBackground
                } else {
                    AppTheme.colors.checkboxDisabled
                }
                // Draws the selection marker by hand instead of using a widget, and centers it
                // vertically against the title and subtitle block.
                Canvas(
                    modifier = Modifier
                        .size(16.dp)
                        .align(Alignment.CenterVertically),
                ) {
                    // With no radius given, drawCircle fills the canvas, so on the 16dp canvas
                    // this is an 8dp radius centred in it.
                    drawCircle(color = outsideColor)
                    // Divides the minimum dimension by 4, so on 16dp this is a 4dp radius: the
                    // inner dot spans half the outer circle's diameter.
                    drawCircle(color = insideColor, radius = size.minDimension / 4)
                }
                Spacer(modifier = Modifier.width(16.dp))
                Column {
                    Text(
                        text = item.title,
                        color = AppTheme.colors.text,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        lineHeight = 20.sp,
                    )
                    // A null subtitle skips both the 2dp spacer and the text, so the title stands
                    // alone.
                    item.subtitle?.let {
                        Spacer(modifier = Modifier.height(2.dp))
                        Text(
                            text = it,
                            color = AppTheme.colors.textSubdued,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Normal,
                            lineHeight = 16.sp,
                        )
                    }
                }
            }

            // Both halves use weight 1 with fill = false, so each may take at most half the
            // leftover width but shrinks to its content. SpaceBetween then pushes the value to the
            // right edge.
            Row(
                modifier = Modifier
                    .weight(1F, fill = false)
                    .align(Alignment.CenterVertically),
            ) {
                Text(
                    text = item.value,
                    color = AppTheme.colors.text,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    lineHeight = 20.sp,
                )
            }
        }
    }
}

@Composable
fun PaymentKindScreen(
    state: PaymentKindState,
    onClose: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.background)
            .padding(
                vertical = 16.dp,
            ),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Text(
                text = state.title,
                color = AppTheme.colors.text,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 28.sp,
            )
            IconButton(
                modifier = Modifier.size(16.dp),
                onClick = { onClose() },
                content = {
                    Icon(
                        imageVector = Icons.Filled.Close,
                        contentDescription = null,
                        tint = AppTheme.colors.text,
                    )
                },
            )
        }

        // The 8dp gap is added only together with the subtitle, so a null subtitle adds no extra
        // space under the header.
        state.subtitle?.let {
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                modifier = Modifier
                    .padding(
                        horizontal = 16.dp,
                    ),
                text = it,
                color = AppTheme.colors.textSubdued,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                lineHeight = 20.sp,
            )
        }

        Spacer(modifier = Modifier.height(16.dp))

        PaymentKindItems(state = state)

        Spacer(modifier = Modifier.height(16.dp))

        // Passes a copy of the confirm state with a wrapped click. Inside the lambda,
        // state.confirm still reads the original value, because copy leaves state untouched, so
        // the call does not recurse.
        Button(
            state = state.confirm.copy(
                onClick = {
                    onClose()
                    state.confirm.onClick()
                },
            ),
            modifier = Modifier
                .padding(
                    horizontal = 16.dp,
                )
                .fillMaxWidth(),
        )
    }
}
