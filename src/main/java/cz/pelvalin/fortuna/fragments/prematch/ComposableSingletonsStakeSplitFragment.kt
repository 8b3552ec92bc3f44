/*
 * Stake split content: a full-width Box, aligned top-start, that draws the bar background and then
 * its shadow.
 */
package cz.pelvalin.fortuna.fragments.prematch

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

internal val stakeSplitContent: @Composable () -> Unit = {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        invokeBarBackground()
        // A Box draws its children in call order, so this is drawn over the background.
        invokeBarShadow()
    }
}
