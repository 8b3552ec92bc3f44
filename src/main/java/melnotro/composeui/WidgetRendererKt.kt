package melnotro.composeui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

/**
 * The scope of a toolbar's contents: one composable a widget (account, logo, back arrow, search,
 * title). Written in Kotlin because its members are composable; WidgetRenderer.java is the
 * decompiled form, whose Composer parameters Kotlin implementers can't override.
 */
interface WidgetRenderer {
    @Composable
    fun renderContent(text: String, paddingValues: PaddingValues?, overflow: TextOverflow?, maxLines: Int?)

    @Composable
    fun renderEmpty()

    @Composable
    fun renderError()

    @Composable
    fun renderLoading()

    @Composable
    fun renderRetry()

    @Composable
    fun renderTitle(text: String)
}
