/*
 * Holds one composable lambda that draws the combined-settings button icon from a drawable
 * resource, tinted with the theme's brand colour, with an empty content description.
 */
package fortuna.feature.jalvedor.ui.settings

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import melnotro.executor.ButtonIcons
import fortuna.core.compose.theme.AppTheme

internal object ComposableSingletonsCombinedJalvedorSettingsKt {

    val settingsIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(ButtonIcons.combinedSettingsIcon),
            contentDescription = "",
            tint = AppTheme.colors.brand
        )
    }
}
