/*
 * Invoking it sets the view model's selected sports to an empty list, clearing every selection.
 */
package fortuna.feature.evlaFen.presentation

internal class ClearSportsSelectionAction(
    private val viewModel: BaseFilterViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.selectedSports.value = emptyList()
    }
}
