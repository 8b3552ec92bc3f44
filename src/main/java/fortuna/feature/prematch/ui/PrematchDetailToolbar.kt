/*
 * Builds the prematch match-detail toolbar by wrapping DarkFortunaToolbar, then passes the same
 * background color to SystemUiColors. Caller slots run with PrematchDetailToolbarScopeImpl as
 * their WidgetRenderer receiver, so a call like renderEmpty() inside a slot resolves to that
 * object's dark toolbar widgets.
 */
package fortuna.feature.prematch.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import fortuna.core.chat.model.ScreenName
import fortuna.core.test.TestingTagsEnum
import fortuna.core.toolbar.ui.DarkFortunaToolbar
import fortuna.core.toolbar.ui.SystemUiColors
import melnotro.composeui.WidgetRenderer

/**
 * With no slot arguments, the primary slot shows the back arrow through renderEmpty and the
 * trailing slot shows the search button through renderRetry.
 */
@Composable
fun PrematchDetailToolbar(
    background: Color,
    backgroundUrl: String? = null,
    primaryContent: @Composable WidgetRenderer.() -> Unit = {
        renderEmpty()
    },
    trailingContent: @Composable WidgetRenderer.() -> Unit = {
        renderRetry()
    }
) {
    // Both slots are rendered with this screen's scope, not the toolbar's own receiver.
    DarkFortunaToolbar(
        primaryContent = {
            primaryContent(PrematchDetailToolbarScopeImpl)
        },
        trailingContent = {
            trailingContent(PrematchDetailToolbarScopeImpl)
        },
        background = backgroundUrl,
        modifier = Modifier
            .background(background)
            .wrapContentHeight()
            .testTag(TestingTagsEnum.PrematchDetailToolbar.text),
        screenName = ScreenName.MATCH_DETAIL
    )

    SystemUiColors(background)
}
