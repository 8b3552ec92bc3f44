/*
 * Wraps the Material 3 Switch in FortunaTheme colours: green thumb and track when checked, and
 * secondary and disabled colours when unchecked.
 */
package fortuna.core.compose.ui

import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import melnotro.theme.FortunaTheme

/**
 * A switch in the theme's colours. Without onCheckedChange it only shows [checked] and ignores
 * taps.
 */
@Composable
fun AppSwitch(
    checked: Boolean,
    modifier: Modifier = Modifier,
    onCheckedChange: ((Boolean) -> Unit)? = null,
    enabled: Boolean = true,
) {
    // The nullable onCheckedChange goes straight through, so a read-only switch still needs its
    // caller to change checked. Both border colours are transparent, so only the thumb and track
    // are visible.
    Switch(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier,
        enabled = enabled,
        colors =
            SwitchDefaults.colors(
                checkedThumbColor = FortunaTheme.colors.freshGreenHovered,
                checkedTrackColor = FortunaTheme.colors.freshGreen,
                checkedBorderColor = Color.Transparent,
                uncheckedThumbColor = FortunaTheme.colors.secondary,
                uncheckedTrackColor = FortunaTheme.colors.disabled,
                uncheckedBorderColor = Color.Transparent,
            ),
    )
}
