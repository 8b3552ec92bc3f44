/*
 * Draws a tappable square with a filled or empty favorite icon, tinted with the theme icon color.
 * It keeps no state of its own: value picks the icon, and onClick only reports the tap, so the
 * caller must flip value for the icon to change.
 */
package fortuna.feature.live.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import melnotro.resources.Drawables
import fortuna.core.compose.theme.AppTheme

@Composable
fun FavoriteToggleButton(
    modifier: Modifier =
        Modifier
            .size(48.dp)
            .background(
                color = AppTheme.colors.iconButtonBackground,
            ),
    value: Boolean,
    onClick: () -> Unit,
) {
    Box(
        modifier =
            modifier
                .clickable(onClick = onClick),
    ) {
        Image(
            modifier =
                Modifier
                    .align(Alignment.Center),
            painter =
                painterResource(
                    id =
                        if (value) {
                            Drawables.favoriteOn
                        } else {
                            Drawables.favoriteOff
                        },
                ),
            // "true" or "false", as the old design's star (LiveDetailFragment's menu item) tells its state
            contentDescription = value.toString(),
            colorFilter = ColorFilter.tint(AppTheme.colors.iconTint),
        )
    }
}
