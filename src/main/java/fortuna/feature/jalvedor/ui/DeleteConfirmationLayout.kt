/*
 * Renders a delete confirmation panel from a ConfirmationLayoutState: a title row with a close
 * icon, then the message, then a cancel and a confirm button side by side. The caller's onClose is
 * the single way to dismiss the panel. The close icon calls it alone, while each button is rebuilt
 * with copy so that its click runs onClose first and only then the handler from the state. Nothing
 * is remembered between recompositions, so every value shown comes from the state passed in.
 */
package fortuna.feature.jalvedor.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import fortuna.core.compose.ui.ods.Button
import app.payment.ConfirmationLayoutState
import melnotro.icons.CommonIcons
import fortuna.core.compose.theme.AppTheme

@Composable
fun DeleteConfirmationScreen(state: ConfirmationLayoutState, onClose: () -> Unit) {
    Column(
        modifier = Modifier.padding(16.dp),
    ) {
        // SpaceBetween places the title at the start and the close icon at the far end of the
        // full-width row.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Text(
                text = state.title,
                modifier = Modifier,
                color = AppTheme.colors.onSurface,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
            )
            // Tapping the icon only dismisses the panel; neither the cancel nor the confirm
            // handler from the state runs.
            Icon(
                painter = painterResource(id = CommonIcons.close),
                contentDescription = "",
                modifier = Modifier.clickable {
                    onClose()
                },
                tint = AppTheme.colors.onSurfaceVariant,
            )
        }
        // The message uses the material3 Text with only its color set here, and its vertical
        // padding spaces it from both the title row and the buttons.
        androidx.compose.material3.Text(
            text = state.message,
            modifier = Modifier.padding(vertical = 16.dp),
            color = AppTheme.colors.onSurface,
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
        ) {
            // Both buttons close the dialog before running their own action.
            Button(
                state = state.cancel.copy(
                    onClick = {
                        onClose()
                        state.cancel.onClick()
                    },
                ),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = AppTheme.colors.primary,
                    contentColor = AppTheme.colors.onSurface,
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(end = 8.dp),
            )

            // Inside these lambdas, state.confirm and state.cancel still name the original button
            // states, not the copies, so each one calls the caller's handler rather than itself.
            // Both buttons have weight 1f, so they split the row evenly. The cancel button's 8dp
            // end padding makes the gap between them, and only the cancel button overrides the
            // colors.
            Button(
                state = state.confirm.copy(
                    onClick = {
                        onClose()
                        state.confirm.onClick()
                    },
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
            )
        }
    }
}
