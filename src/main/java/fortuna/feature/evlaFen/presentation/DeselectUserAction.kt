/*
 * Invoking it removes one user name from the view model's selected users.
 */
package fortuna.feature.evlaFen.presentation

import kotlinx.coroutines.flow.update

internal class DeselectUserAction(
    private val viewModel: BaseFilterViewModel,
    private val item: String
) : () -> Unit {
    override fun invoke() {
        // List minus drops only the first equal entry, and an absent name leaves the list
        // unchanged.
        viewModel.selectedUsers.update { it - item }
    }
}
