/*
 * Light counterpart of the dark renderer, with the same slot mapping: account button for loading,
 * shared logo for error, back arrow for empty and search button for retry. Both title methods draw
 * LightToolbarTitle.
 */
package fortuna.core.toolbar.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import melnotro.composeui.WidgetRenderer

internal object LightToolbarScopeImpl : WidgetRenderer {

    @Composable
    override fun renderLoading() {
        LightAccountButton()
    }

    @Composable
    override fun renderError() {
        ToolbarLogo()
    }

    @Composable
    override fun renderEmpty() {
        LightBackArrowButton()
    }

    @Composable
    override fun renderRetry() {
        LightSearchButton()
    }

    /**
     * Fixed layout: 12 dp start and 8 dp bottom padding, TextOverflow.Clip, and Int.MAX_VALUE
     * lines, so the title is not cut to a line count.
     */
    @Composable
    override fun renderTitle(text: String) {
        LightToolbarTitle(
            text = text,
            paddingValues = PaddingValues(start = 12.dp, bottom = 8.dp),
            overflow = TextOverflow.Clip,
            maxLines = Int.MAX_VALUE,
        )
    }

    @Composable
    override fun renderContent(
        text: String,
        paddingValues: PaddingValues?,
        overflow: TextOverflow?,
        maxLines: Int?,
    ) {
        // Null arguments are replaced one by one with the renderTitle defaults, so calling this
        // with all nulls renders exactly what renderTitle(text) does.
        LightToolbarTitle(
            text = text,
            paddingValues = paddingValues ?: PaddingValues(start = 12.dp, bottom = 8.dp),
            overflow = overflow ?: TextOverflow.Clip,
            maxLines = maxLines ?: Int.MAX_VALUE,
        )
    }
}
