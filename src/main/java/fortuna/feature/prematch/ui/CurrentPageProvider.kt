package fortuna.feature.prematch.ui

import androidx.compose.foundation.pager.PagerState

// Supplies the pager's current page.
internal class CurrentPageProvider(
    private val pagerState: PagerState
) : () -> Int {
    /**
     * Reads the page at call time, not at construction, so each call sees the pager's latest
     * settled page.
     */
    override fun invoke(): Int = pagerState.currentPage
}
