package fortuna.feature.prematch.ui

import melnotro.group.LeagueGroupContract
import kotlinx.coroutines.flow.FlowCollector

// Forwards every collected page index to the contract's tab selection.
internal class PagerSelectionCollector(
    private val contract: LeagueGroupContract
) : FlowCollector<Int> {
    /**
     * Every emitted index is forwarded, including repeats of the current tab.
     */
    override suspend fun emit(value: Int) {
        contract.selectTab(value)
    }
}
