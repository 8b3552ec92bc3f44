/*
 * Exposes the home web messages to the UI as a StateFlow. On creation it starts a refresh and then
 * collects the filtered home messages, mapping each one to presentation form with the localisation
 * service. A failure clears the list. closeMessage only forwards the id to the dismiss use case
 * and never writes the state itself.
 */
package fortuna.core.webmessage.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fortuna.core.webmessage.domain.ObserveHomeWebMessagesUseCase
import fortuna.core.webmessage.model.WebMessage
import melnotro.dispatch.DispatcherProvider
import melnotro.localisation.LocalisationService
import melnotro.result2.Result2
import melnotro.webmessage.DismissWebMessageUseCase
import melnotro.webmessage.RefreshWebMessagesUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class WebMessagesOverviewViewModel(
    private val observeHomeWebMessagesUseCase: ObserveHomeWebMessagesUseCase,
    private val requestHomeWebMessagesUseCase: RefreshWebMessagesUseCase,
    private val storeClosedWebMessages: DismissWebMessageUseCase,
    private val string: LocalisationService,
    dispatchers: DispatcherProvider,
) : ViewModel() {

    private val mutableState = MutableStateFlow(WebMessagesOverviewState())
    /**
     * Only this class writes the state, and observers get a read-only view of it.
     */
    val state: StateFlow<WebMessagesOverviewState> = mutableState

    init {
        // Request fresh messages first, then keep the state in sync with the visible ones.
        viewModelScope.launch(dispatchers.default) {
            // The refresh is issued before collection begins, in the same coroutine.
            requestHomeWebMessagesUseCase.refresh()
            // collect keeps this coroutine busy until viewModelScope is cancelled or the flow
            // completes.
            observeHomeWebMessagesUseCase().collect { result ->
                mutableState.value =
                    if (result is Result2.Success) {
                        // The copy arguments are positional: the mapped list, a flag that is true
                        // only for a non-empty list, and maxLines carried over unchanged.
                        mutableState.value.copy(
                            result.value.map {
                                WebMessagePresentationMapper.toPresentation(it, string)
                            },
                            result.value.isNotEmpty(), mutableState.value.maxLines,
                        )
                    } else {
                        // Any failure empties the list and clears the flag, keeping maxLines.
                        mutableState.value.copy(
                            listOf(),
                            false, mutableState.value.maxLines,
                        )
                    }
            }
        }
    }

    /**
     * This only records the dismissal and leaves the current state untouched.
     */
    fun closeMessage(id: WebMessage.Id) {
        storeClosedWebMessages.dismiss(id)
    }
}
