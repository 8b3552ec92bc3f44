/*
 * Draws a section heading row: a 24 dp icon, then the title in the subtitle style and secondary
 * text colour. The row is vertically centred, has 8 dp horizontal and 10 dp vertical padding, and
 * the title gets another 8 dp on each side.
 */
package fortuna.feature.prematch.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import fortuna.core.teamicon.ui.TeamIcon
import melnotro.icon.ImageSource
import fortuna.core.compose.theme.AppTheme

@Composable
fun PrematchSectionHeader(
    title: String,
    icon: ImageSource = ImageSource.Empty.INSTANCE,
) {
    Row(
        modifier = Modifier.padding(
            horizontal = 8.dp,
            vertical = 10.dp,
        ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With the default empty source, the icon is still composed with its 24 dp size modifier.
        TeamIcon(
            imageSource = icon,
            modifier =
            Modifier
                .size(24.dp),
        )
        Text(
            text = title,
            style = AppTheme.typography.subtitle,
            color = AppTheme.colors.textSecondary,
            modifier = Modifier.padding(horizontal = 8.dp),
        )
    }
}
