/*
 * Builds the app's toolbars as Compose rows. Each public variant but SimpleFortunaToolbar first
 * sets the system UI colors to its background, then hands its contents to ToolbarRow, which draws
 * an optional cropped background image under a full-width row at least 56 dp high. The primary
 * content sits in a row weighted 1f, so it takes whatever width the trailing content leaves. The
 * dark and light variants run their lambdas with DarkToolbarScopeImpl or LightToolbarScopeImpl as
 * receiver, and the action variants wrap the toolbar's RowScope in ActionsScopeImpl.
 */
package fortuna.core.toolbar.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import fortuna.core.chat.model.ScreenName
import fortuna.core.compose.theme.AppTheme
import melnotro.composeui.WidgetRenderer
import melnotro.layout.ActionsScope

/** The dark toolbar: title content on the left, actions on the right, drawn with the dark scope. */
@Composable
fun DarkFortunaToolbar(
    primaryContent: @Composable WidgetRenderer.() -> Unit = {},
    trailingContent: @Composable WidgetRenderer.() -> Unit = {},
    modifier: Modifier = Modifier,
    screenName: ScreenName? = null,
    showBackButton: Boolean = true,
    background: String? = null,
) {
    SystemUiColors(AppTheme.theme.toolbarBackground)
    ToolbarRow(modifier.background(AppTheme.theme.toolbarBackground), background) {
        Row(Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically) {
            // renderEmpty runs only when a back button is wanted and no screenName is given;
            // passing a screenName skips it even if showBackButton is true.
            if (showBackButton && screenName == null) DarkToolbarScopeImpl.renderEmpty()
            DarkToolbarScopeImpl.primaryContent()
        }
        DarkToolbarScopeImpl.trailingContent()
    }
}

/** The light toolbar, the same layout drawn with the light scope. */
@Composable
fun LightFortunaToolbar(
    primaryContent: @Composable WidgetRenderer.() -> Unit = {},
    trailingContent: @Composable WidgetRenderer.() -> Unit = {},
    modifier: Modifier = Modifier,
    screenName: ScreenName? = null,
    showBackButton: Boolean = true,
    background: String? = null,
) {
    SystemUiColors(AppTheme.colors.surface)
    ToolbarRow(modifier.background(AppTheme.colors.surface), background) {
        Row(Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically) {
            if (showBackButton && screenName == null) LightToolbarScopeImpl.renderEmpty()
            LightToolbarScopeImpl.primaryContent()
        }
        LightToolbarScopeImpl.trailingContent()
    }
}

/** The dark toolbar whose actions are placed straight into its row. */
@Composable
fun FortunaToolbar(
    toolbarContent: @Composable WidgetRenderer.() -> Unit = {},
    actions: @Composable ActionsScope.() -> Unit = {},
    modifier: Modifier = Modifier,
    screenName: ScreenName? = null,
    showBackButton: Boolean = true,
) {
    SystemUiColors(AppTheme.theme.toolbarBackground)
    ToolbarRow(modifier.background(AppTheme.theme.toolbarBackground), null) {
        Row(Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically) {
            if (showBackButton && screenName == null) DarkToolbarScopeImpl.renderEmpty()
            DarkToolbarScopeImpl.toolbarContent()
        }
        // The actions receive the toolbar's own RowScope through ActionsScopeImpl, so row
        // modifiers such as weight and align act inside the toolbar row.
        ActionsScopeImpl(this).actions()
    }
}

/** A toolbar of two given contents over an optional background image. */
@Composable
fun SimpleFortunaToolbar(
    modifier: Modifier = Modifier,
    primaryContent: @Composable ActionsScope.() -> Unit = {},
    trailingContent: @Composable ActionsScope.() -> Unit = {},
    background: String? = null,
) {
    // Here there is no SystemUiColors call and no background color; only the caller's modifier
    // styles this toolbar.
    ToolbarRow(modifier, background) {
        val scope = ActionsScopeImpl(this)
        Row(Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically) {
            scope.primaryContent()
        }
        scope.trailingContent()
    }
}

@Composable
private fun ToolbarRow(
    modifier: Modifier,
    backgroundUrl: String?,
    content: @Composable RowScope.() -> Unit,
) {
    Box(modifier.fillMaxWidth().heightIn(min = 56.dp)) {
        // Without a URL nothing is loaded and only the row is drawn. With one, the image is
        // cropped to fill the Box and, being drawn first, sits behind the row.
        if (backgroundUrl != null) {
            AsyncImage(
                model = backgroundUrl,
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier.matchParentSize().background(Color.Transparent),
            )
        }
        // The row repeats the 56 dp minimum so that its content is centered vertically across the
        // whole bar height.
        Row(
            modifier = Modifier.fillMaxWidth().heightIn(min = 56.dp),
            verticalAlignment = Alignment.CenterVertically,
            content = content,
        )
    }
}

/**
 * Delegates every RowScope member to the given row, so an ActionsScope receiver can also use row
 * modifiers.
 */
private class ActionsScopeImpl(row: RowScope) : ActionsScope, RowScope by row
