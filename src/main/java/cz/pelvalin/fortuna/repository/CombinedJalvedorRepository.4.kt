/*
 * Keeps the state of one jalvedor in several MutableStateFlows (call phase, jalvedor, accept
 * status, selected ids, ticket, overask) and changes that state from API outcomes. delete calls
 * the API and clears local state only on a Content or Loading2 outcome. handleJalvedorResult
 * stores a returned jalvedor, moves the call phase and passes the jalvedor to applyJalvedorResult.
 * applyJalvedorResult builds the operation result, updates storage and the rate tracker, and
 * publishes a new TicketData. The flag stored by setCashOutEnabled is read again by resetJalvedor
 * when it re-applies the scheduler setting.
 */
package cz.pelvalin.fortuna.repository

import android.util.Log
import cz.pelvalin.fortuna.persistence.PersistentData
import fortuna.core.jalvedor.domain.JalvedorRepository
import fortuna.core.network.exceptions.ApiException
import fortuna.core.network.exceptions.NoInternetException
import fortuna.core.ticket.data.OperationState
import fortuna.core.ticket.data.TicketOperationPhase
import fortuna.core.ticket.data.TicketOperationType
import melnotro.analytics.AnalyticsManager
import melnotro.api.RemoteApiDataSource
import ticket.BetGroup
import melnotro.pelladex.PellaDexService
import app.jalvedor.data.Jalvedor2
import melnotro.jalvedor.JalvedorData
import app.jalvedor.data.OveraskData
import app.jalvedor.data.SendingState
import melnotro.market.MarketSupportMonitor
import melnotro.result.Outcome
import melnotro.storage.ConfigStorage
import melnotro.ticket.TicketOperationResult
import melnotro.ticket2.Miniscoreboard
import melnotro.ticket2.OpeningRateTracker
import app.ticket3.TicketData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response

/**
 * Repository of the combined jalvedor: it deletes the jalvedor, maps its groups and legs
 * and applies the results of jalvedor operations to the jalvedor and ticket state.
 */
class CombinedJalvedorRepository(
    private val api: RemoteApiDataSource,
    private val pellaDex: PellaDexService,
    private val persistentData: PersistentData,
    private val storage: ConfigStorage?,
    private val analytics: AnalyticsManager,
) : JalvedorRepository, MarketSupportMonitor, CoroutineScope {

    /**
     * Last value given to setCashOutEnabled; it starts as false, so resetJalvedor passes false to
     * setSchedulerEnabled until setCashOutEnabled has been called.
     */
    private var active = false

    private val operationState = MutableStateFlow<JalvedorRepository.JalvedorCall>(JalvedorRepository.JalvedorCall.Idle)
    private val jalvedorState = MutableStateFlow<Jalvedor2?>(null)
    private val acceptStatus = MutableStateFlow<SendingState?>(null)
    private val selectedIds = MutableStateFlow<List<String>>(emptyList())
    /**
     * Ids that do not parse as Int are dropped, so ["3", "x", "7"] gives [3, 7].
     */
    private val selectedOutcomeIds: Flow<List<Int>> = selectedIds.map { ids -> ids.mapNotNull { it.toIntOrNull() } }
    private val ticketState = MutableStateFlow<TicketData?>(null)
    private val overaskState = MutableStateFlow<OveraskData?>(null)

    /**
     * applyJalvedorResult feeds this tracker every non-null ticket before it reads acceptedRate
     * into TicketData.
     */
    private val broadcaster = OpeningRateTracker()

    companion object

    override suspend fun delete() {
        // Without a stored id there is nothing to delete, and the method returns without an API
        // call.
        val id = getJalvedorId() ?: return
        // An accepted jalvedor is kept.
        if (acceptStatus.value?.state == "ACCEPTED") return
        // Every error path ends in Outcome.Failure: only API and HTTP errors carry a status code,
        // and the body and message passed to onError are ignored.
        val onFailure: suspend (Throwable) -> Outcome<*> = { Outcome.Failure(null) }
        val onError: suspend (Int?, ResponseBody?, String?) -> Outcome<*> = { code, _, _ -> Outcome.Failure(code) }
        val outcome = try {
            Outcome.success(api.deleteJalvedor(id))
        } catch (e: NoInternetException) {
            onError(null, null, "No internet connection")
        } catch (e: ApiException) {
            onError(e.code, e.response?.errorBody(), e.response?.message())
        } catch (e: HttpException) {
            onError(e.code(), e.response()?.errorBody(), e.response()?.message())
        } catch (e: Throwable) {
            // Only this branch logs; the other failures are returned without logging.
            Log.e("APICALL", e.toString())
            onFailure(e)
        }
        // Only a successful or Loading2 outcome clears local state; on any failure the jalvedor and
        // its state stay as they are.
        when (outcome) {
            is Outcome.Content, is Outcome.Loading2 -> resetState()
            else -> {}
        }
    }

    /**
     * Each leg is paired with the first miniscoreboard whose channelId, parsed as Int, equals the
     * leg's fixture channelId, or with null if none matches. A null group map gives null. With
     * zero or one group key, the top-level legs form a single group named "A" with oddsPlaced 0.0,
     * so the data of a lone group is not used.
     */
    fun JalvedorData.buildJalvedorGroups(miniscoreboards: List<Miniscoreboard>?): List<BetGroup>? {
        val keys = groups?.keys?.toList()
        return when {
            keys == null -> null
            keys.isEmpty() || keys.size == 1 -> {
                val refreshed = legs?.map { it.mapLeg(miniscoreboard = miniscoreboards?.firstOrNull { m -> m.channelId?.toIntOrNull() == it.selection?.fixture?.channelId }) }
                listOf(BetGroup(legs = refreshed, name = "A", oddsPlaced = 0.0))
            }

            else -> {
                // One group per key; keys without a group are skipped.
                keys.mapNotNull { key ->
                    groups?.get(key)?.let { group ->
                        val mapped = group.legs?.map { it.mapLeg(miniscoreboard = miniscoreboards?.firstOrNull { m -> m.channelId?.toIntOrNull() == it.selection?.fixture?.channelId }) }
                        BetGroup(legs = mapped, name = group.name, oddsPlaced = group.oddsPlaced)
                    }
                }
            }
        }
    }

    override fun resetJalvedor() {
        // The stored flag is applied again; a forced update follows only when setSchedulerEnabled
        // returns true and isEnabled() is false.
        if (getScheduler().setSchedulerEnabled(active) && !isEnabled()) {
            getScheduler().forceUpdateIfEnabled()
        }
    }

    override fun setCashOutEnabled(enabled: Boolean) {
        // The flag is kept so that resetJalvedor can apply it to the scheduler again.
        active = enabled
        getScheduler().setSchedulerEnabled(enabled)
    }

    /**
     * Maps a jalvedor API outcome to the returned jalvedor and the call phase. Content stores the
     * body and moves the call to Loading2. Empty marks the call Completed and returns null.
     * Loading2 or Failure clears the jalvedor, returns the call to Idle and returns null. A
     * Failure with status 404 during an IMPORT also emits IMPORT_TICKET_NOT_ACTIVE.
     */
    private suspend fun handleJalvedorResult(
        type: TicketOperationType,
        phase: TicketOperationPhase,
        res: Outcome<Response<Jalvedor2>>,
    ): Jalvedor2? = when (res) {
        is Outcome.Content -> res.value.body().also {
            // A Content outcome with a null body still clears jalvedorState and moves the call to
            // Loading2.
            jalvedorState.update { _ -> it }
            operationState.update { _ -> JalvedorRepository.JalvedorCall.Loading2 }
            // This runs after both flows are updated; its result is discarded, and the body itself
            // is returned.
            applyJalvedorResult(it, type, phase)
        }

        is Outcome.Empty -> {
            operationState.update { JalvedorRepository.JalvedorCall.Completed }
            null
        }

        is Outcome.Loading2, is Outcome.Failure -> {
            jalvedorState.update { null }
            operationState.update { JalvedorRepository.JalvedorCall.Idle }
            if (res is Outcome.Failure && type == TicketOperationType.IMPORT && res.httpStatus == 404) {
                observeErrors().emit(JalvedorRepository.JalvedorErrorResult.IMPORT_TICKET_NOT_ACTIVE)
            }
            null
        }
    }


    /**
     * A null jalvedor yields null, but the also block still runs with a null result, so storage
     * receives a null ticket. The ticket state and the imported id are written only when the new
     * ticket differs from getJalvedorSummary().
     */
    fun applyJalvedorResult(
        jalvedor: Jalvedor2?,
        type: TicketOperationType,
        phase: TicketOperationPhase,
        state: OperationState? = null,
    ): TicketOperationResult? = jalvedor?.buildOperation(type, phase, state).also {
        storage?.updateSelectionsFromTicket(it?.ticket)

        it?.ticket?.let { t -> broadcaster.update(t) }
        if (getJalvedorSummary() != it?.ticket) {
            // When the result has no ticket, the current summary is used in its place.
            val t = it?.ticket ?: getJalvedorSummary()
            ticketState.value = TicketData(t, it?.messages, broadcaster.acceptedRate, it?.operationType)
            if (type == TicketOperationType.IMPORT) {
                // An imported jalvedor id goes to the quickbet slot while isEnabled() is true,
                // otherwise to the current jalvedor slot.
                if (isEnabled()) persistentData.setQuickbetJalvedorId(jalvedor?.jalvedorId) else persistentData.setCurrentJalvedorId(
                    jalvedor?.jalvedorId
                )
            }
        }
    }
}
