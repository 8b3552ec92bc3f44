/*
 * Shows the page's button text in bold at 14 sp, with the theme's labelMedium style as the base.
 */
package fortuna.feature.home.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import melnotro.herobanner.HeroBannerPageState
import melnotro.theme.FortunaTheme

// Content of the hero banner page button
@Composable
internal fun RowScope.HeroBannerPageStateLabel(state: HeroBannerPageState) {
    // A null button or null text gives an empty string, so Text still renders.
    Text(
        text = state.button?.text.orEmpty(),
        color = FortunaTheme.colors.textPrimaryOnMediumStatic,
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
        style = FortunaTheme.typography.labelMedium
    )
}
