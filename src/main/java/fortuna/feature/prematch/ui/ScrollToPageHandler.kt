package fortuna.feature.prematch.ui

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Launches a coroutine on `scope` that scrolls the pager to the requested page.
internal class ScrollToPageHandler(
    private val scope: CoroutineScope,
    private val pagerState: PagerState
) : (Int) -> Unit {
    /**
     * Returns at once; the scroll runs later on `scope`, and each call launches its own coroutine.
     */
    override fun invoke(page: Int) {
        animateToPage(page)
    }

    private fun animateToPage(page: Int) {
        // `scrollToPage` suspends, so it needs a coroutine; it jumps to the page without
        // animating.
        scope.launch {
            pagerState.scrollToPage(page)
        }
    }
}
