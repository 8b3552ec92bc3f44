/*
 * Invoking it toggles one user, stored by name, in the view model's selection, then resets the
 * users query.
 */
package fortuna.feature.evlaFen.presentation

import melnotro.search.SearchUserResult
import kotlinx.coroutines.flow.update

internal class SelectUserAction(
    private val viewModel: BaseFilterViewModel,
    private val selectedItems: List<String>,
    private val item: SearchUserResult
) : () -> Unit {
    override fun invoke() {
        viewModel.selectedUsers.update {
            // Membership is judged by the selectedItems names given at construction, while the
            // change is applied to the current value.
            if (selectedItems.contains(item.name)) {
                it - item.name
            } else {
                it + item.name
            }
        }
        viewModel.usersQuery.value = ""
    }
}
