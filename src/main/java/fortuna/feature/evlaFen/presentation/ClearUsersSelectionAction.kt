package fortuna.feature.evlaFen.presentation

/**
 * Resets the user selection to empty, whatever was selected.
 */
private class ClearUsersSelectionAction(
    private val viewModel: BaseFilterViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.selectedUsers.value = emptyList()
    }
}
