/*
 * Wraps JalvedorRepository ticket lookups in cold flows that share one loading flag. Each flow
 * does its request only when collected and repeats it on every collection; it sets loading true,
 * emits one value, and resets the flag in finally, even on exception or cancellation. Because the
 * flag is shared, one lookup finishing sets it false while another may still be running.
 */
package cz.pelvalin.fortuna.viewmodel

import androidx.lifecycle.ViewModel
import fortuna.core.jalvedor.domain.JalvedorRepository
import fortuna.core.ticket.data.TicketKind
import ticket.SsbtJalvedor
import ticket.TicketInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import retrofit2.Response

class TicketCheckViewModel(private val jalvedorRepository: JalvedorRepository) : ViewModel() {
    private val mutableLoading = MutableStateFlow(false)
    val loading: Flow<Boolean> = mutableLoading

    fun verifyTicket(id: String): Flow<TicketInfo?> =
        flow {
            mutableLoading.emit(true)
            try {
            // A null response or a null body makes the flow emit null.
            val result: Response<TicketInfo>? = jalvedorRepository.fetchTicketDetailsByKind(TicketKind.MAIN, id)
            // mark the ticket as obtained through the ticket check
            emit(result?.body()?.copy(isTicketScanned = true))
            } finally {
                mutableLoading.emit(false)
            }
        }

    fun verifySsbtTicket(id: String, protectionCode: String?): Flow<Pair<String, Response<SsbtJalvedor>?>> =
        flow {
            mutableLoading.emit(true)
            try {
            // With a protection code the lookup uses requestTicketDetails(code, id); without one
            // it uses fetchTicketByCode(id).
            val result: Response<SsbtJalvedor>? = if (protectionCode != null) {
                jalvedorRepository.requestTicketDetails(protectionCode, id)
            }else {
                jalvedorRepository.fetchTicketByCode(id)
            }
            // The requested id is emitted with the response, which may be null.
            emit(Pair(id, result))
            } finally {
                mutableLoading.emit(false)
            }
        }
}
