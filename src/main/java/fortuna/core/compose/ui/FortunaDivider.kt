/*
 * Draws a full-width, 1 dp tall horizontal line in the theme's divider color.
 */
package fortuna.core.compose.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import melnotro.theme.FortunaTheme

/**
 * Takes no modifier, so any spacing around the line must come from the parent layout.
 */
@Composable
fun FortunaDivider() {
    Box(
        modifier = Modifier
            .background(FortunaTheme.colors.divider)
            .height(1.dp)
            .fillMaxWidth()
    )
}
