/*
 * Keeps a composable lambda for the live events loading shimmer in an object, so one lambda
 * instance exists and is not rebuilt on each use.
 */
package cz.pelvalin.fortuna.fragments.live

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import fortuna.core.live.ui.LiveEventsShimmer
import fortuna.core.compose.theme.AppTheme

@Suppress("ktlint")
internal object TopLiveEventsSingletons {
    // List item showing the loading shimmer on the themed background.
    internal val shimmerItem: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier.background(AppTheme.colors.background),
        ) {
            // The shimmer sits inside the Box, so the theme background is painted behind it.
            LiveEventsShimmer()
        }
    }
}
