/*
 * Invoking it toggles one sport in the view model's selection, then resets the sports query to an
 * empty string.
 */
package fortuna.feature.evlaFen.presentation

import melnotro.search.SearchSportResult
import kotlinx.coroutines.flow.update

internal class SelectSportAction(
    private val viewModel: BaseFilterViewModel,
    private val selectedItems: List<SearchSportResult>,
    private val item: SearchSportResult
) : () -> Unit {
    override fun invoke() {
        viewModel.selectedSports.update {
            // Membership is judged by the selectedItems list given at construction, while the
            // change is applied to the current value.
            if (selectedItems.contains(item)) {
                it - item
            } else {
                it + item
            }
        }
        viewModel.sportsQuery.value = ""
    }
}
