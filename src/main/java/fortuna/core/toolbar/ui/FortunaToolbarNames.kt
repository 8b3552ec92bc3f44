package fortuna.core.toolbar.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import fortuna.core.chat.model.ScreenName
import melnotro.composeui.WidgetRenderer

/**
 * The dark toolbar by the names some screens give its parts: [title] is the primary content, and
 * [actions] and [content] both go to the trailing side. [showChat] has no effect of its own: the
 * toolbar's chat entry follows [screenName].
 */
@Composable
fun DarkFortunaToolbar(
    title: @Composable WidgetRenderer.() -> Unit,
    actions: @Composable WidgetRenderer.() -> Unit = {},
    content: @Composable WidgetRenderer.() -> Unit = {},
    modifier: Modifier = Modifier,
    screenName: ScreenName? = null,
    showBackButton: Boolean = true,
    showChat: Boolean = false,
) = DarkFortunaToolbar(
    primaryContent = title,
    trailingContent = {
        actions()
        content()
    },
    modifier = modifier,
    screenName = screenName,
    showBackButton = showBackButton,
)

/** The light toolbar by the widget names: [titleWidget] the primary content, [actionsWidget] the trailing. */
@Composable
fun LightFortunaToolbar(
    titleWidget: @Composable WidgetRenderer.() -> Unit,
    actionsWidget: @Composable WidgetRenderer.() -> Unit = {},
    modifier: Modifier = Modifier,
    screenName: ScreenName? = null,
    showBackButton: Boolean = true,
) = LightFortunaToolbar(
    primaryContent = titleWidget,
    trailingContent = actionsWidget,
    modifier = modifier,
    screenName = screenName,
    showBackButton = showBackButton,
)
