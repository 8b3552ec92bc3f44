package fortuna.core.compose.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import fortuna.core.compose.theme.AppTheme

/**
 * The look of a tab screen's tab row. Written in Kotlin because its members are Compose Dp and
 * Color values; TabScreenDefaults.java is the decompiled form.
 */
@Immutable
interface TabScreenDefaults {
    val tabHeight: Dp
    val indicatorHeight: Dp
    val backgroundColor: Color
    val indicatorColor: Color
    val textColor: Color
    val selectedTextColor: Color
    val isForceShowTabs: Boolean
    val elevation: Dp

    companion object {
        /** The theme's tab row, with any value replaced. */
        @Composable
        fun factory(
            tabHeight: Dp = 48.dp,
            indicatorHeight: Dp = 2.dp,
            backgroundColor: Color = AppTheme.colors.tabRowBackground,
            indicatorColor: Color = AppTheme.colors.tabIndicator,
            textColor: Color = AppTheme.colors.textSecondary,
            selectedTextColor: Color = AppTheme.colors.textPrimary,
            isForceShowTabs: Boolean = false,
            elevation: Dp = 0.dp,
        ): TabScreenDefaults =
            TabScreenDefaultsImpl(
                tabHeight, indicatorHeight, backgroundColor, indicatorColor, textColor, selectedTextColor, isForceShowTabs, elevation,
            )

        /** The same, under the name that the arena screens use. */
        @Composable
        fun default(
            tabHeight: Dp = 48.dp,
            backgroundColor: Color = AppTheme.colors.tabRowBackground,
        ): TabScreenDefaults = factory(tabHeight = tabHeight, backgroundColor = backgroundColor)
    }
}

private data class TabScreenDefaultsImpl(
    override val tabHeight: Dp,
    override val indicatorHeight: Dp,
    override val backgroundColor: Color,
    override val indicatorColor: Color,
    override val textColor: Color,
    override val selectedTextColor: Color,
    override val isForceShowTabs: Boolean,
    override val elevation: Dp,
) : TabScreenDefaults
