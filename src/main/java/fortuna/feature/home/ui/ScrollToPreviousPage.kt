/*
 * Jumps one page back without animation, wrapping around: with 5 pages, page 0 goes to 4 and page
 * 3 to 2.
 */
package fortuna.feature.home.ui

import androidx.compose.foundation.pager.PagerState

import melnotro.herobanner.HeroBannerState

internal suspend fun scrollToPreviousPage(
    pagerState: PagerState,
    state: HeroBannerState
) {
    val previousPage =
        if (pagerState.currentPage == 0) state.pages.size - 1
        else (pagerState.currentPage - 1) % state.pages.size
    pagerState.scrollToPage(previousPage)
}
