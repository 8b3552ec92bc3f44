/*
 * When the given suggestions are non-empty, invoking it launches a coroutine that requests the
 * next users page.
 */
package fortuna.feature.evlaFen.presentation

import androidx.lifecycle.viewModelScope
import melnotro.search.SearchUserResult
import kotlinx.coroutines.launch

internal class UsersSearchAction(
    private val suggestions: List<SearchUserResult>,
    private val viewModel: BaseFilterViewModel
) : () -> Unit {
    override fun invoke() {
        // With no suggestions nothing is launched; the list is only checked for emptiness.
        if (suggestions.isNotEmpty()) {
            // Launching in viewModelScope cancels the request when the view model is cleared.
            viewModel.viewModelScope.launch {
                requestNextUsersPage(viewModel)
            }
        }
    }
}
