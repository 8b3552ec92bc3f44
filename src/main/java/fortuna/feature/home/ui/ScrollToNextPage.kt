/*
 * Jumps one page forward without animation, wrapping around: with 5 pages, page 4 goes to 0.
 */
package fortuna.feature.home.ui

import androidx.compose.foundation.pager.PagerState

import melnotro.herobanner.HeroBannerState

internal suspend fun scrollToNextPage(
    pagerState: PagerState,
    state: HeroBannerState
) {
    val nextPage = (pagerState.currentPage + 1) % state.pages.size
    pagerState.scrollToPage(nextPage)
}
