package cz.pelvalin.fortuna.fragments.live

import androidx.compose.runtime.Composable

/**
 * Holds one shared lambda instance, so every caller gets the same object.
 */
@Suppress("ktlint")
internal object LiveEventsSingletons {
    // Composable content that renders nothing.
    internal val emptyContent: @Composable () -> Unit = {
    }
}
