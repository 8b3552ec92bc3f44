package fortuna.feature.evlaFen.presentation

/**
 * Resets the sport selection to empty, whatever was selected.
 */
private class ClearSportsSelectionAction(
    private val viewModel: BaseFilterViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.selectedSports.value = emptyList()
    }
}
