/*
 * Lays out an empty-state column from an EmptyScreenState: an icon, a title, an optional message
 * and an optional button, all centred horizontally. The caller's modifier is kept, and 16dp of
 * horizontal padding is added to it.
 */
package fortuna.feature.evlaFen.ui.common

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import fortuna.core.compose.ui.ods.Button
import app.evlafen.viewstate.EmptyScreenState
import fortuna.core.compose.theme.AppTheme

@Composable
fun EmptyScreen(modifier: Modifier, state: EmptyScreenState) {
    // The caller's modifier is extended rather than replaced, so any size or weight the caller
    // sets still applies.
    Column(
        modifier = modifier.padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The large top (76dp) and bottom (56dp) padding places the icon well below the top edge
        // and sets it apart from the title.
        Icon(
            modifier = Modifier.padding(top = 76.dp, bottom = 56.dp),
            painter = painterResource(id = state.icon),
            contentDescription = "",
            tint = AppTheme.colors.textSecondary,
        )
        Text(
            modifier = Modifier.padding(bottom = 8.dp),
            text = state.title,
            style = AppTheme.typography.body.copy(
                fontSize = 16.sp,
                color = AppTheme.colors.textPrimary,
                fontWeight = FontWeight.Medium,
            ),
            textAlign = TextAlign.Center,
        )
        // The message is skipped when it is null or an empty string. Its 16dp bottom padding is
        // then missing too, so the button sits directly under the title's 8dp gap.
        if (!state.message.isNullOrEmpty()) {
            Text(
                modifier = Modifier.padding(bottom = 16.dp),
                text = state.message,
                color = AppTheme.colors.textSecondary,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.caption,
            )
        }
        // The button is drawn only when the state provides one, and the state's button value is
        // passed straight through to the shared Button composable.
        if (state.button != null) {
            Button(state.button)
        }
    }
}
