/*
 * Feeds the fragment's competition state flow into a fresh CompetitionStateCollector for the given
 * adapter and list.
 */
package cz.pelvalin.fortuna.fragments.home

import cz.pelvalin.fortuna.widgets.SlowFlingHorizontalRecyclerView
import melnotro.adapters.CompetitionAdapter
import kotlinx.coroutines.CoroutineScope

internal class CompetitionsCollector(
    private val fragment: HomePageFragment,
    private val competitionsAdapter: CompetitionAdapter,
    private val competitionsView: SlowFlingHorizontalRecyclerView,
) {
    /**
     * Suspends until the flow completes or the collecting coroutine is cancelled.
     */
    suspend fun CoroutineScope.collect() {
        fragment.competitionViewModelFor.state.collect(
            CompetitionStateCollector(competitionsAdapter, competitionsView, fragment)
        )
    }
}
