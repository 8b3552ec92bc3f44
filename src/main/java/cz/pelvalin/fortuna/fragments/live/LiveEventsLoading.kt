package cz.pelvalin.fortuna.fragments.live

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import fortuna.core.compose.theme.AppTheme
import fortuna.core.live.ui.LiveEventsShimmer

/** The loading item of the top live events: the shimmer on the themed background (source form of TopLiveEventsSingletons.shimmerItem). */
@Composable
internal fun LiveEventsLoading() {
    Box(modifier = Modifier.background(AppTheme.colors.background)) {
        LiveEventsShimmer()
    }
}
