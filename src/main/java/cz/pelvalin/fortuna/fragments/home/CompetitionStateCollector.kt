/*
 * Applies each competition state to the horizontal list: it submits the competitions to the
 * adapter and shows or hides the list. Only after that does it ask the fragment to restart its
 * animation timer and schedule an impression check.
 */
package cz.pelvalin.fortuna.fragments.home

import androidx.core.view.isVisible
import cz.pelvalin.fortuna.widgets.SlowFlingHorizontalRecyclerView
import melnotro.adapters.CompetitionAdapter
import fortuna.feature.home.presentation.CompetitionViewModel
import kotlinx.coroutines.flow.FlowCollector

class CompetitionStateCollector(
    private val adapter: CompetitionAdapter,
    private val recyclerView: SlowFlingHorizontalRecyclerView,
    private val fragment: HomePageFragment,
) : FlowCollector<CompetitionViewModel.State> {

    override suspend fun emit(value: CompetitionViewModel.State) {
        adapter.submitItems(value.competitions)
        recyclerView.isVisible = value.isVisible
        fragment.animationsOrchestratorFor.restartTimer()
        fragment.scrollImpressionHandlerFor.scheduleCheck()
    }
}
