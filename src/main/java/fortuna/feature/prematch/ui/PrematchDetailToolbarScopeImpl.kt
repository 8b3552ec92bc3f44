/*
 * Maps each WidgetRenderer call to a fixed dark toolbar widget, as a stateless singleton that the
 * prematch detail toolbar hands to its slots; the methods named after states each draw one fixed
 * button or the logo.
 */
package fortuna.feature.prematch.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import fortuna.core.toolbar.ui.DarkAccountButton
import fortuna.core.toolbar.ui.DarkBackArrowButton
import fortuna.core.toolbar.ui.DarkSearchButton
import fortuna.core.toolbar.ui.DarkToolbarTitle
import fortuna.core.toolbar.ui.ToolbarLogo
import melnotro.composeui.WidgetRenderer

object PrematchDetailToolbarScopeImpl : WidgetRenderer

{
    @Composable
    override fun renderTitle(text: String) {
        DarkToolbarTitle(
            text = text,
            paddingValues = PaddingValues(
                start = 12.dp, top = 0.dp, end = 0.dp, bottom = 8.dp
            ),
            overflow = TextOverflow.Clip,
            maxLines = Int.MAX_VALUE
        )
    }

    @Composable
    override fun renderContent(
        text: String,
        paddingValues: PaddingValues?,
        overflow: TextOverflow?,
        maxLines: Int?
    ) {
        // Each null argument falls back to renderTitle's values, so renderContent(text, null,
        // null, null) draws exactly what renderTitle(text) does: 12 dp start padding, 8 dp bottom
        // padding, clipped overflow and no line limit.
        DarkToolbarTitle(
            text = text,
            paddingValues = paddingValues ?: PaddingValues(
                start = 12.dp, top = 0.dp, end = 0.dp, bottom = 8.dp
            ),
            overflow = overflow ?: TextOverflow.Clip,
            maxLines = maxLines ?: Int.MAX_VALUE
        )
    }

    @Composable
    override fun renderLoading() {
        DarkAccountButton()
    }

    @Composable
    override fun renderEmpty() {
        // This is the default content of the toolbar's primary slot.
        DarkBackArrowButton()
    }

    @Composable
    override fun renderRetry() {
        // This is the default content of the toolbar's trailing slot.
        DarkSearchButton()
    }

    @Composable
    override fun renderError() {
        ToolbarLogo()
    }
}
