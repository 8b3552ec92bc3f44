/*
 * When invoked, removes item from model.selectedSports through an atomic update of that state.
 */
package fortuna.feature.evlaFen.presentation

import melnotro.search.SearchSportResult
import kotlinx.coroutines.flow.update

internal class SportsLeaguesAutocompleteLambda(
    private val model: BaseFilterViewModel,
    private val item: SearchSportResult
) : () -> Unit {
    override fun invoke() {
        model.selectedSports.update { it - item }
    }
}
