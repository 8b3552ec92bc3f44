package melnotro.live

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import melnotro.composeui.WidgetRenderer

/**
 * The live detail toolbar's controls by name. The toolbar's slots run with a [WidgetRenderer]
 * receiver, so each renderer member draws the control that the prematch detail toolbar binds to it.
 */
interface LiveDetailToolbarScope : WidgetRenderer {
    @Composable
    fun BackArrow()

    @Composable
    fun Title(text: String)

    @Composable
    fun Title(text: String, paddingValues: PaddingValues?, overflow: TextOverflow?, maxLines: Int?)

    @Composable
    fun Logo()

    @Composable
    fun Search()

    @Composable
    fun Account()

    @Composable
    override fun renderContent(text: String, paddingValues: PaddingValues?, overflow: TextOverflow?, maxLines: Int?) {
        Title(text, paddingValues, overflow, maxLines)
    }

    @Composable
    override fun renderTitle(text: String) {
        Title(text)
    }

    @Composable
    override fun renderLoading() {
        Account()
    }

    @Composable
    override fun renderEmpty() {
        BackArrow()
    }

    @Composable
    override fun renderRetry() {
        Search()
    }

    @Composable
    override fun renderError() {
        Logo()
    }
}
