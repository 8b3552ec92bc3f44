/*
 * Draws a 1dp rule in the theme's outline colour; it takes no modifier, so callers cannot pad or
 * size it.
 */
package fortuna.feature.menu.ui

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import fortuna.core.compose.theme.AppTheme

@Suppress("ControlFlowWithEmptyBody", "ktlint:compose:modifier-missing-check")
@Composable
fun SectionDivider() {
    Divider(
        color = AppTheme.colors.outline,
        thickness = 1.dp
    )
}
