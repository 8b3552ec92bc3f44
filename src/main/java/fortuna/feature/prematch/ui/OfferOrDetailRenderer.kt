/*
 * Chooses what each pager page draws. The first page shows the overview tab, fed by the offer view
 * model's screen state. Every later page is handed to showPages together with the captured detail
 * state and competition content.
 */
package fortuna.feature.prematch.ui

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import fortuna.feature.prematch.presentation.detail.PrematchOfferViewModel
import competition.ui.CompetitionContent
import app.match.detail.PrematchDetailState

// Content of a single pager page.
@Suppress("ViewModelForwarding")
internal class OfferOrDetailRenderer(
    private val offerViewModel: PrematchOfferViewModel,
    private val scrollToStakeSplit: () -> Unit,
    private val state: PrematchDetailState,
    private val detailFragmentProvider: CompetitionContent,
    private val onLiveNavigation: () -> Unit
) {
    /**
     * Calling the instance with a page index lets it act directly as a pager's page-content
     * lambda.
     */
    @Composable
    operator fun invoke(index: Int) = renderOfferOrDetail(index)

    @Composable
    private fun renderOfferOrDetail(index: Int) {
        // Page 0 is the offer tab; every other page shows the detail content for its index.
        if (index == 0) {
            // Collection starts from null, so the tab must cope with a missing state before the
            // first emission; the live action is rebuilt on each recomposition.
            PrematchDetailOverviewTab(
                offerViewModel
                    .screenState.collectAsStateWithLifecycle(null),
                scrollToStakeSplit,
                LiveNavigationAction(onLiveNavigation, offerViewModel)
            )
        } else {
            showPages(
                state,
                index,
                detailFragmentProvider
            )
        }
    }
}
