/*
 * When the search term is non-empty, invoking it launches a coroutine that requests the next
 * sports page.
 */
package fortuna.feature.evlaFen.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class SportsSearchAction(
    private val searchTerm: String,
    private val viewModel: BaseFilterViewModel
) : () -> Unit {
    override fun invoke() {
        // An empty term starts no request.
        if (searchTerm.length > 0) {
            // Launching in viewModelScope cancels the request when the view model is cleared.
            viewModel.viewModelScope.launch {
                requestNextSportsPage(viewModel)
            }
        }
    }
}
