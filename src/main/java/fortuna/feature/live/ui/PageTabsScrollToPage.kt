/*
 * Turns a page index into an animated pager scroll launched in the given scope, so callers need
 * not suspend.
 */
package fortuna.feature.live.ui

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class PageTabsScrollToPage(
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
) : (Int) -> Unit {
    override fun invoke(page: Int) {
        scope.launch { pagerState.animateScrollToPage(page) }
    }
}
