/*
 * Adds the top live events widget to a lazy list: a themed section header when the widget state
 * has content, a loading placeholder while the tabs are missing, and then the items that
 * liveEventsContent emits for the same state.
 */
package cz.pelvalin.fortuna.fragments.live

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import fortuna.feature.home.ui.SectionHeader
import app.bitmap.IdResolver
import app.live.TopLiveEventsWidgetState
import melnotro.theme.FortunaTheme

fun LazyListScope.topLiveEvents(modifier: Modifier, state: TopLiveEventsWidgetState?, iconProvider: IdResolver) {
    if (state?.getState() != null) {
        // Both keys are fixed strings, so this runs at most once per lazy list, because Compose
        // rejects duplicate keys.
        item(key = "LIVE_WIDGET_HEADER", contentType = "LIVE_WIDGET_HEADER") {
            Box(modifier = Modifier.background(color = FortunaTheme.colors.surfacePrimary)) {
                SectionHeader(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 10.dp),
                    text = state.getState()!!.title
                )
            }
        }
    }

    // The elvis adds the loading item when state is null or has no tabs; when tabs are present,
    // nothing is added here.
    state?.getTabs() ?: item(key = "LIVE_WIDGET_LOADING", contentType = "LIVE_WIDGET_LOADING") {
        LiveEventsLoading()
    }

    // Always called, even with a null state.
    liveEventsContent(
        iconProvider = iconProvider,
        state = state,
        modifier = modifier,
    )
}
