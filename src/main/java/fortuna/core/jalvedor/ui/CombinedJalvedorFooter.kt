/*
 * Renders a full-width footer button whose label, click action and colors all come from a
 * CombinedJalvedorFooterState, switching to the retail button palette when the state's isRetail
 * flag is set.
 */
package fortuna.core.jalvedor.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import melnotro.jalvedor.state.CombinedJalvedorFooterState
import fortuna.core.compose.theme.AppTheme

@Composable
fun CombinedJalvedorFooter(
    state: CombinedJalvedorFooterState,
    modifier: Modifier = Modifier,
) {
    // Shadows the parameter so the caller's modifier is applied first, then 16dp padding on every
    // side, then full width; because padding comes before fillMaxWidth, the button fills the width
    // left inside the padding rather than the whole parent.
    val modifier = modifier
        .padding(16.dp)
        .fillMaxWidth()
    Button(
        onClick = { state.onClick() },
        modifier = modifier,
        colors = if (state.isRetail) {
            ButtonDefaults.buttonColors(
                backgroundColor = AppTheme.colors.retailButtonBackground,
                contentColor = AppTheme.colors.retailButtonContent,
            )
        } else {
            ButtonDefaults.buttonColors(
                backgroundColor = AppTheme.colors.buttonBackground,
                contentColor = AppTheme.colors.buttonContent,
            )
        },
    ) {
        Text(
            text = state.title,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            lineHeight = 16.sp,
        )
    }
}
