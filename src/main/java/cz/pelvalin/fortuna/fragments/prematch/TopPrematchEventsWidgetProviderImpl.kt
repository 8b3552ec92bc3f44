/*
 * Supplies the top prematch events composable as ComposableContent and passes the caller's
 * modifier straight through.
 */
package cz.pelvalin.fortuna.fragments.prematch

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import melnotro.herobanner.ComposableContent

internal class TopPrematchEventsWidgetProviderImpl : ComposableContent {
    @Composable
    override fun content(modifier: Modifier) = TopPrematchEvents(modifier = modifier)
}
