/*
 * Draws a one-row header from a JalvedorLegHeaderState: a bold title, then a subtitle, then
 * trailing text pushed to the far end. The public composable only delegates to an internal one,
 * which lays out the three strings on the secondary background in secondary text colour at 13sp.
 */
package fortuna.core.jalvedor.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import melnotro.jalvedor.state.JalvedorLegHeaderState
import fortuna.core.compose.theme.AppTheme

@Composable
fun JalvedorLegHeader(
    state: JalvedorLegHeaderState,
) {
    // Hands the state straight to the internal composable, so callers outside the module see only
    // this entry point.
    JalvedorLegHeaderInternal(state)
}

@Composable
internal fun JalvedorLegHeaderInternal(state: JalvedorLegHeaderState) {
    Column {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .background(AppTheme.colors.backgroundSecondary)
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .fillMaxWidth(),
        ) {
            Text(
                text = state.title,
                style = AppTheme.typography.body.copy(
                    color = AppTheme.colors.textSecondary,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold,
                ),
            )
            // A fixed 6dp gap keeps the subtitle from touching the title.
            Spacer(modifier = Modifier.width(6.dp))
            Text(
                text = state.subtitle,
                style = AppTheme.typography.body.copy(
                    color = AppTheme.colors.textSecondary,
                    fontSize = 13.sp,
                ),
            )
            // This weighted spacer takes all leftover width and pushes the trailing text to the
            // right edge, which relies on the Row filling the full width.
            Spacer(Modifier.weight(1f))
            Text(
                text = state.trailing,
                style = AppTheme.typography.body.copy(
                    color = AppTheme.colors.textSecondary,
                    fontSize = 13.sp,
                ),
            )
        }
    }
}
