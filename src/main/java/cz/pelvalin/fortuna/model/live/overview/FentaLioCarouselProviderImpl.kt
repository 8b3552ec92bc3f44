/*
 * Shows a live top-events carousel as a single lazy-list item, for both provider interfaces. The
 * composable createState gets TopEventListViewModel from Koin and collects its state in a
 * lifecycle-aware way. The caller passes that value back into items, which adds the item only for
 * a TopEventListViewModel.State. Inside the item, the widget is drawn only while
 * isTopEventsVisible is true, and resume and pause events are forwarded to the view model.
 */
package cz.pelvalin.fortuna.model.live.overview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import fortuna.core.compose.tool.LifecycleEventListener
import fortuna.core.compose.tool.Origin
import fortuna.feature.home.presentation.TopEventListViewModel
import fortuna.feature.home.ui.TopEventsWidget
import melnotro.herobanner.InspirationWidgetProvider
import melnotro.overview.FentaLioCarouselProvider
import melnotro.theme.FortunaTheme
import org.koin.androidx.compose.koinViewModel

class FentaLioCarouselProviderImpl : FentaLioCarouselProvider, InspirationWidgetProvider {

    @Composable
    override fun createState(key: Unit): Any? {
        val model = koinViewModel<TopEventListViewModel>()
        val state by model.state.collectAsStateWithLifecycle()
        return state
    }

    override fun items(
        lazyListScope: LazyListScope,
        state: Any?,
        origin: Origin,
        modifier: Modifier,
    ) {
        // A null or any other state type adds no item at all.
        if (state is TopEventListViewModel.State) {
            // A fixed key and contentType keep this item's identity stable across list updates.
            lazyListScope.item(key = "LIVE_CAROUSEL", contentType = "LIVE_CAROUSEL") {
                Box(
                    modifier = Modifier
                        .background(FortunaTheme.colors.background),
                ) {
                    if (state.isTopEventsVisible) {
                        val model = koinViewModel<TopEventListViewModel>()
                        TopEventsWidget(state.liveText, state.items)
                        // Only ON_RESUME and ON_PAUSE are forwarded, and other events are ignored.
                        // The listener is composed only while the widget is visible.
                        LifecycleEventListener { if (it == androidx.lifecycle.Lifecycle.Event.ON_RESUME) model.onResumed() else if (it == androidx.lifecycle.Lifecycle.Event.ON_PAUSE) model.onPause() }
                    }
                }
            }
        }
    }
}
