package fortuna.core.compose.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Builds an [OldTabScreen]'s tab row look from the colours that a screen names.
 */
object OldTabScreenColors {
    @Composable
    fun create(
        tabBackgroundColor: Color,
        selectedTabTextColor: Color,
        unselectedTabTextColor: Color,
        selectedIndicatorTextColor: Color,
        scrollable: Boolean = false,
        edgePadding: Dp = 0.dp,
    ): TabScreenDefaults =
        TabScreenDefaults.factory(
            backgroundColor = tabBackgroundColor,
            indicatorColor = selectedIndicatorTextColor,
            textColor = unselectedTabTextColor,
            selectedTextColor = selectedTabTextColor,
        )
}
