/*
 * Draws a section title as full-width text in the theme's heading style and header colour, padded
 * 16 dp at the sides and 4 dp vertically.
 */
package fortuna.feature.home.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import fortuna.core.compose.theme.AppTheme

@Composable
fun SectionHeader(
    modifier: Modifier = Modifier,
    text: String,
) {
    // The caller's modifier is applied first, so a Row weight constrains the fill and padding.
    Text(
        text = text,
        style = AppTheme.typography.heading,
        color = AppTheme.colors.headerText,
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp, horizontal = 16.dp)
    )
}
