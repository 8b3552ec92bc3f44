/*
 * Builds the prematch detail screen's horizontal pager. Each call makes one page renderer, and the
 * pager calls it with every page index. The page position and page count come from the caller's
 * shared pagerState, so whatever scrolls that state moves this pager.
 */
package fortuna.feature.prematch.ui

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import fortuna.feature.prematch.presentation.detail.PrematchOfferViewModel
import competition.ui.CompetitionContent
import app.match.detail.PrematchDetailState

// Horizontal pager with one page per entry of the state's pages; each page is
// rendered by `OfferOrDetailRenderer`.
@Suppress("ViewModelForwarding")
internal class PagerContent(
    private val state: PrematchDetailState,
    private val pagerState: PagerState,
    private val offerViewModel: PrematchOfferViewModel,
    private val scrollToStakeSplit: () -> Unit,
    private val detailFragmentProvider: CompetitionContent,
    private val onLiveNavigation: () -> Unit
) {
    @Composable
    operator fun invoke() = renderPager()

    @Composable
    private fun renderPager() {
        // Created once per renderPager call and shared by every page composed in that pass.
        val pageRenderer = OfferOrDetailRenderer(
            offerViewModel,
            scrollToStakeSplit,
            state,
            detailFragmentProvider,
            onLiveNavigation
        )
        // Three pages on each side of the visible one stay composed, so nearby tabs keep their
        // content while the user swipes.
        HorizontalPager(
            beyondViewportPageCount = 3,
            modifier = Modifier.fillMaxHeight(),
            state = pagerState,
        ) { index ->
            pageRenderer(index)
        }
    }
}
