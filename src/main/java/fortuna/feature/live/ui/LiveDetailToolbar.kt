/*
 * Sets the system UI colors from the given background first, then draws a wrap-content toolbar
 * whose two content slots run the caller's lambdas.
 */
package fortuna.feature.live.ui

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import fortuna.core.toolbar.ui.SimpleFortunaToolbar
import fortuna.core.toolbar.ui.SystemUiColors
import melnotro.composeui.WidgetRenderer

@Composable
internal fun LiveDetailToolbar(
    background: Color,
    backgroundUrl: String? = null,
    primaryContent: @Composable WidgetRenderer.() -> Unit = {},
    trailingContent: @Composable WidgetRenderer.() -> Unit = {},
) {
    SystemUiColors(background)

    // Both slot lambdas run with LiveDetailToolbarScopeImpl as their WidgetRenderer receiver, and
    // backgroundUrl is passed through, null by default.
    SimpleFortunaToolbar(
        Modifier.wrapContentSize(),
        { LiveDetailToolbarScopeImpl.primaryContent() },
        { LiveDetailToolbarScopeImpl.trailingContent() },
        backgroundUrl,
    )
}
