package cz.pelvalin.fortuna.repository

import android.util.Log
import kotlin.coroutines.cancellation.CancellationException
import cz.pelvalin.fortuna.persistence.PersistentData
import cz.pelvalin.fortuna.services.rest.service.JalvedorService
import cz.pelvalin.fortuna.services.rest.service.TicketService
import fortuna.core.jalvedor.domain.JalvedorRepository
import fortuna.core.log.FortunaLogger
import fortuna.core.network.exceptions.ApiException
import fortuna.core.network.exceptions.NoInternetException
import fortuna.core.ticket.data.TicketOperationType
import app.jalvedor.data.Jalvedor2
import app.jalvedor.data.OveraskData
import app.config.AppConfiguration
import app.content.TicketSelections
import app.contracts.SupportableMarketRepository
import melnotro.coroutines.CoroutineScope
import melnotro.dispatch.DispatcherProvider
import melnotro.flow.MutableStateFlow
import app.home.JalvedorMapper2
import melnotro.result.Outcome
import melnotro.ticket.Ticket
import retrofit2.HttpException
import retrofit2.Response

class CombinedJalvedorRepository(
    private val api: DispatcherProvider,
    private val jalvedorService: JalvedorService,
    private val ticketService: TicketService,
    private val pellaDex: AppConfiguration,
    private val persistentData: PersistentData,
    private val storage: TicketSelections,
    private val analytics: JalvedorMapper2,
    private val jalvedorState: MutableStateFlow<Jalvedor2?>,
    private val operationState: MutableStateFlow<JalvedorRepository.JalvedorCall>,
    private val selectedIds: MutableStateFlow<List<String>>,
    private val jalvedorSummary: MutableStateFlow<OveraskData?>,
    ) : JalvedorRepository, SupportableMarketRepository, CoroutineScope {

    // Loads a jalvedor and maps connection and HTTP errors to an outcome instead of throwing.
    private suspend fun getJalvedor(jalvedorId: String): Outcome<Jalvedor2> {
        return try {
            Outcome.of(jalvedorService.getJalvedor(jalvedorId))
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            when (e) {
                is NoInternetException -> Outcome.Failure(null, null, "No internet connection")
                is ApiException -> Outcome.Failure(e.code, e.response?.errorBody(), e.response?.message())
                is HttpException -> Outcome.Failure(e.code(), e.response()?.errorBody(), e.response()?.message())
                else -> {
                    // Unexpected errors are logged and carry only their message.
                    Log.e("APICALL", e.toString())
                    Outcome.Failure(null, null, e.message)
                }
            }
        }
    }

    private suspend fun getCurrentJalvedorId(): String? {
        return if (isEnabled()) {
            // Combined and current betslips keep separate stored ids, and isEnabled() picks the
            // slot. With no stored id, a jalvedor is created.
            persistentData.combinedJalvedorId ?: getOrCreateJalvedor()?.jalvedorId
        } else {
            persistentData.currentJalvedorId ?: getOrCreateJalvedor()?.jalvedorId
        }
    }

    override suspend fun reloadJalvedor(amount: Double?) {
        val id = if (isEnabled()) persistentData.combinedJalvedorId else persistentData.currentJalvedorId
        // Every outcome sets the state back to Idle or Completed afterwards.
        operationState.value = JalvedorRepository.JalvedorCall.Loading
        getOrCreateJalvedorImpl(id, amount)
    }

    private suspend fun getOrCreateJalvedor(): Jalvedor2? {
        // New betslips created here start with an amount of 10.0.
        return getOrCreateJalvedorImpl(if (isEnabled()) persistentData.combinedJalvedorId else persistentData.currentJalvedorId, 10.0)
    }

    private suspend fun getOrCreateJalvedorImpl(id: String?, amount: Double?): Jalvedor2? {
        val result = if (id != null) getJalvedor(id) else createJalvedor(amount)
        return when (result) {
            is Outcome.Unavailable -> {
                // Only the id slot for the active mode is cleared, so the next load creates a new
                // jalvedor there.
                if (isEnabled()) {
                    persistentData.combinedJalvedorId = null
                } else {
                    persistentData.currentJalvedorId = null
                }
                jalvedorState.value = null
                operationState.value = JalvedorRepository.JalvedorCall.Idle
                null
            }
            is Outcome.Failure -> {
                // A stored id that is no longer known is dropped and a new jalvedor is created.
                if (id != null && result.httpStatus == 404) {
                    // A stored id the server answers with 404 is dropped by retrying with no id,
                    // which creates a new jalvedor. The retry passes a null id, so it cannot
                    // recurse again.
                    getOrCreateJalvedorImpl(null, amount)
                } else {
                    jalvedorState.value = null
                    operationState.value = JalvedorRepository.JalvedorCall.Idle
                    null
                }
            }
            is Outcome.Empty -> {
                // An empty result sets the state to Idle and leaves jalvedorState as it was.
                operationState.value = JalvedorRepository.JalvedorCall.Idle
                null
            }
            is Outcome.Content -> {
                // The returned id replaces the stored one for the active mode, including after a
                // 404 retry.
                result.value?.jalvedorId?.let {
                    FortunaLogger.logDebug("Combined Jalvedor: New id $it")
                    if (isEnabled()) {
                        persistentData.combinedJalvedorId = it
                    } else {
                        persistentData.currentJalvedorId = it
                    }
                }
                jalvedorState.value = result.value
                operationState.value = JalvedorRepository.JalvedorCall.Completed
                result.value?.let {
                    // Applied as a refresh after the state flows already hold the new jalvedor.
                    applyJalvedorResult(it, TicketOperationType.REFRESH)
                }
                result.value
            }
        }
    }

    override suspend fun fetchTicketDetails(id: String?): Response<Ticket> {
        // A null id is sent as an empty string.
        return jalvedorService.getDetail(id.orEmpty()).let {
            if (!it.isSuccessful) {
                return Response.error(it.code(), it.errorBody()!!)
            }

            val ticket = it.body()
            val keys = ticket?.legs?.mapNotNull { leg -> leg.selection?.fixture?.channelId?.toString() }
            // Miniscoreboards are requested only when at least one leg has a channel id. Otherwise
            // null is passed on.
            val miniscoreboardsResult = if (keys.isNullOrEmpty()) null else ticketService.getMiniscoreboards(keys)
            Response.success(ticket?.findWithoutMiniscoreboards(miniscoreboardsResult))
        }
    }

    companion object
}
