package fortuna.feature.prematch.ui

import androidx.compose.runtime.Composable
import melnotro.composeui.WidgetRenderer
import app.match.detail.PrematchDetailState

// Toolbar content of the prematch detail screen, rendered for the captured state.
internal class ToolbarRenderer(
    private val state: PrematchDetailState
) {
    /**
     * The state is fixed when this is constructed, so a changed state needs a new renderer
     * instance.
     */
    @Composable
    operator fun invoke(toolbar: WidgetRenderer) =
        renderToolbar(toolbar)

    @Composable
    private fun renderToolbar(toolbar: WidgetRenderer) {
        showToolbarContent(toolbar, state)
    }
}
