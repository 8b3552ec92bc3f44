/*
 * Leagues toolbar content: a WidgetRenderer lambda calling renderRetry, then renderLoading.
 */
package cz.pelvalin.fortuna.fragments.prematch

import androidx.compose.runtime.Composable
import melnotro.composeui.WidgetRenderer

internal val leaguesToolbarContent: @Composable WidgetRenderer.() -> Unit = {
    renderRetry()
    renderLoading()
}
