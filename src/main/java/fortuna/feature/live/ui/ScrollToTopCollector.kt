package fortuna.feature.live.ui

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.flow.FlowCollector

class ScrollToTopCollector(val state: LazyListState) : FlowCollector<Unit> {
    // Brings the list back to its first item on every emission
    override suspend fun emit(value: Unit) {
        // The emitted value carries nothing. Every emission repeats the call with 0, and repeated
        // emissions are not filtered here.
        state.scrollToItem(0)
    }
}
