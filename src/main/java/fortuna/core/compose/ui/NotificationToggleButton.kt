/*
 * Shows a tappable bell icon whose drawable depends on enabled, centred in a box whose size and
 * background come from the modifier.
 */
package fortuna.core.compose.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import fortuna.core.compose.theme.AppTheme
import melnotro.resources.Drawables

/**
 * The match detail's bell: a 48dp square button that shows whether notifications for the match
 * are on, and reports a tap.
 */
@Composable
fun NotificationToggleButton(
    modifier: Modifier =
        Modifier
            .size(48.dp)
            .background(color = AppTheme.colors.iconButtonBackground),
    enabled: Boolean,
    onClick: () -> Unit,
) {
    // A custom modifier replaces the default one entirely, so the caller must set size and
    // background again. enabled only chooses the drawable, and taps are reported in both states.
    Box(modifier = modifier.clickable(onClick = onClick)) {
        // A null contentDescription leaves the icon unlabelled for accessibility services.
        Image(
            modifier = Modifier.align(Alignment.Center),
            painter = painterResource(id = if (enabled) Drawables.notificationOn else Drawables.notificationOff),
            contentDescription = null,
        )
    }
}
