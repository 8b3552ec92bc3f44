/*
 * Renders a full-width heading in the theme's h6 style and onSurface colour, inset 16dp on each
 * side and 10dp below. The caller's modifier is applied first, so any padding it carries sits
 * outside these insets.
 */
package fortuna.feature.menu.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import fortuna.core.compose.theme.AppTheme

@Suppress("ControlFlowWithEmptyBody")
@Composable
fun SectionHeader(text: String, modifier: Modifier = Modifier) {
    Text(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(bottom = 10.dp),
        text = text,
        color = AppTheme.colors.onSurface,
        style = AppTheme.typography.h6
    )
}
