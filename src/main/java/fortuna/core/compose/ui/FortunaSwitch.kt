/*
 * Shows a Material 3 Switch whose checked and enabled state come from a SwitchState and whose
 * colors come from FortunaTheme, with the border hidden in both checked and unchecked states.
 */
package fortuna.core.compose.ui

import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import fortuna.core.compose.state.SwitchState
import melnotro.theme.FortunaTheme

@Composable
fun FortunaSwitch(
    fortunaSwitchState: SwitchState,
    modifier: Modifier = Modifier,
) {
    // Toggling passes the new value to onClicked. The switch shows isSelected, so it only changes
    // if the caller updates that state. Disabled checked colors are not set here and keep the
    // SwitchDefaults values.
    Switch(
        checked = fortunaSwitchState.isSelected,
        onCheckedChange = { selected -> fortunaSwitchState.onClicked.invoke(selected) },
        modifier = modifier,
        enabled = fortunaSwitchState.isEnabled,
        colors =
            SwitchDefaults.colors(
                checkedThumbColor = FortunaTheme.colors.freshGreenHovered,
                checkedTrackColor = FortunaTheme.colors.freshGreen,
                checkedBorderColor = Color.Transparent,
                uncheckedThumbColor = FortunaTheme.colors.secondary,
                uncheckedTrackColor = FortunaTheme.colors.disabled,
                uncheckedBorderColor = Color.Transparent,
                disabledUncheckedThumbColor = trackColor,
                disabledUncheckedTrackColor = Color.Transparent,
                disabledUncheckedBorderColor = trackColor,
            ),
    )
}

/**
 * This is a top-level value. The disabled unchecked switch uses it for both thumb and border,
 * while that switch's track is transparent.
 */
val trackColor = Color(0xFFBBBBBE)
