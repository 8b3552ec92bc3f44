package fortuna.core.compose.ui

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
import cz.pelvalin.fortuna.ro.R
import fortuna.core.compose.theme.AppTheme

/**
 * A 48 dp bell that shows whether match notifications are on; a tap calls [onClick].
 */
@Composable
fun NotificationToggleButton(
    modifier: Modifier = Modifier,
    notificationEnabled: Boolean,
    onClick: () -> Unit,
) {
    Box(
        modifier =
            modifier
                .size(48.dp)
                .background(color = AppTheme.colors.iconButtonBackground)
                .clickable(onClick = onClick),
    ) {
        Image(
            modifier = Modifier.align(Alignment.Center),
            painter =
                painterResource(
                    id = if (notificationEnabled) R.drawable.ic_notifications_on else R.drawable.ic_notifications_off,
                ),
            contentDescription = null,
            colorFilter = ColorFilter.tint(AppTheme.colors.iconTint),
        )
    }
}

/**
 * The same, under the parameter name that the live detail toolbar uses.
 */
@Composable
fun NotificationToggleButton(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    NotificationToggleButton(modifier = modifier, notificationEnabled = enabled, onClick = onClick)
}
