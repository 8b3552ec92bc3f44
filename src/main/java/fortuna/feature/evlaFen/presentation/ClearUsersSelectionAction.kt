/*
 * Invoking it sets the view model's selected users to an empty list, clearing every selection.
 */
package fortuna.feature.evlaFen.presentation

internal class ClearUsersSelectionAction(
    private val viewModel: BaseFilterViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.selectedUsers.value = emptyList()
    }
}
