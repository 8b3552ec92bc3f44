/*
 * Renders a Material 3 switch that takes its checked state and change callback from a
 * CasaSwitchUiState, with thumb and track colors from AppTheme.
 */
package fortuna.core.compose.ui

import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import fortuna.core.compose.state.CasaSwitchUiState
import fortuna.core.compose.theme.AppTheme

/**
 * The switch shows only itemState.checked, so it changes position only when the caller updates
 * that state after onCheckedChange fires.
 */
@Composable
fun CasaSwitch(itemState: CasaSwitchUiState) {
    // The unchecked border is transparent, so no outline is drawn around the themed unchecked
    // track.
    Switch(
        checked = itemState.checked,
        colors =
            SwitchDefaults.colors(
                checkedThumbColor = AppTheme.colors.checkedThumb,
                checkedTrackColor = AppTheme.colors.checkedTrack,
                uncheckedThumbColor = AppTheme.colors.uncheckedThumb,
                uncheckedTrackColor = AppTheme.colors.uncheckedTrack,
                uncheckedBorderColor = Color.Transparent,
            ),
        onCheckedChange = itemState.onCheckedChange,
    )
}
