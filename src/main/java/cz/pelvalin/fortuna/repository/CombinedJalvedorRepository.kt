/*
 * Keeps one remote betslip (a Jalvedor2) in step with the jalvedor service and publishes it
 * through state flows for the ticket screens. Its id is stored in persistentData in one of two
 * slots chosen by isEnabled(), and getCurrentJalvedorId creates a betslip with a stake of 10.0
 * when that slot is empty. Changing operations hold the single mutex (also exposed as
 * ticketEvents) and send their request through handleJalvedorResult and executeJalvedorApi. The
 * outcome then sets jalvedorState and operationState, and applyJalvedorResult maps the betslip to
 * a TicketOperationResult that refreshes ticketState, the stored selections and the rate tracker.
 * Accepting runs through acceptTicket and validateBet, which poll the overask status into
 * acceptStatus and jalvedorSummary, and construction launches a first refresh on the class's own
 * supervisor scope.
 */
package cz.pelvalin.fortuna.repository

import cz.pelvalin.fortuna.model.ticket.Scheduler
import cz.pelvalin.fortuna.persistence.PersistentData
import cz.pelvalin.fortuna.services.rest.service.JalvedorService
import cz.pelvalin.fortuna.services.rest.service.SportcastService
import cz.pelvalin.fortuna.services.rest.service.TicketService
import cz.pelvalin.fortuna.utils.analytics.Analytics
import fortuna.core.jalvedor.domain.JalvedorRepository
import fortuna.core.ticket.data.TicketKind
import fortuna.core.ticket.data.TicketMode
import fortuna.core.ticket.data.TicketOperationType
import app.jalvedor.data.SendingState as BetResultStatus
import app.jalvedor.data.Jalvedor2
import app.jalvedor.data.CombinedJalvedorSettingsData
import app.jalvedor.data.OveraskData
import melnotro.api.BonusesRepository
import app.config.AppConfiguration
import app.contracts.SupportableMarketRepository
import melnotro.dispatch.DispatcherProvider
import melnotro.jalvedor.JalvedorEnhancementInfo
import melnotro.executor.MonitoredExecutorService
import app.home.JalvedorMapper2
import app.content.TicketSelections
import app.ticket3.TicketData
import app.ticket3.channelIds
import melnotro.tracking.OperationTracker
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import fortuna.core.network.apiCall
import fortuna.core.ticket.data.TicketOperationPhase
import melnotro.result.Outcome
import retrofit2.Response
import android.util.Log
import fortuna.core.log.FortunaLogger
import fortuna.core.network.exceptions.ApiException
import fortuna.core.network.exceptions.NoInternetException
import melnotro.ticket.Ticket
import retrofit2.HttpException
import fortuna.core.ticket.data.OperationState
import ticket.BetGroup
import app.jalvedor.data.Jalvedor2 as JalvedorData
import app.jalvedor.data.SendingState
import melnotro.ticket.TicketOperationResult
import melnotro.ticket2.Miniscoreboard
import melnotro.ticket2.OpeningRateTracker
import kotlinx.coroutines.flow.update
import okhttp3.ResponseBody
import app.jalvedor.data.CombiRosterData as JalvedorCombination
import melnotro.ticket.Combination
import fortuna.core.jalvedor.data.TerminalChannel
import fortuna.core.jalvedor.model.ChangesHandlingType
import fortuna.core.jalvedor.model.jalvedor.OddsChangePolicy
import fortuna.core.jalvedor.model.jalvedor.OveraskStatus
import fortuna.core.jalvedor.model.jalvedor.PaymentType
import fortuna.core.ticket.data.PaymentKind
import kotlinx.coroutines.delay
import cz.pelvalin.fortuna.model.configuration.LocalConfig
import cz.pelvalin.fortuna.toLegResult
import fortuna.core.jalvedor.model.StationKind
import fortuna.core.jalvedor.model.jalvedor.JalvedorType
import fortuna.core.jalvedor.model.jalvedor.CombinationResult
import fortuna.core.jalvedor.model.jalvedor.MarketState
import fortuna.core.jalvedor.model.jalvedor.Product
import fortuna.core.ticket.data.Result
import app.jalvedor.data.Leg as BetLeg
import app.jalvedor.data.Jalvedor2 as JalvedorTicket
import app.home.TicketMappers
import ticket.Bet
import ticket.Prize
import melnotro.ticket.SelectionInfo
import ticket.TicketInfo
import org.joda.time.DateTime
import java.util.Locale
import kotlin.math.roundToInt
import fortuna.core.jalvedor.domain.JalvedorRepository.JalvedorCall
import fortuna.core.jalvedor.domain.JalvedorRepository.JalvedorErrorResult
import fortuna.core.jalvedor.model.TicketTaskState
import melnotro.betslipmodel.BonusDetail
import app.jalvedor.data.QrTicketData
import fortuna.core.odds.data.SupportableMarket
import fortuna.core.ticket.data.ChampionshipType
import fortuna.core.ticket.data.TicketSource
import melnotro.jalvedor.Balances
import app.jalvedor.data.ShopBonusesDataResponse
import melnotro.betslipmodel.ShopBonusesData as ShopBonusesRequest
import melnotro.sportcast.SportcastGetPellaDexMarketDetailResponse
import ticket.SsbtJalvedor

/**
 * enabled fixes the mode for the repository's whole life. It selects which persistentData id slot
 * and which saved ticket are used, and it is reported as quickBet in every built
 * TicketOperationResult. kind defaults to COMBINED and is what getTicketKind and buildOperation
 * report.
 */
class CombinedJalvedorRepository(
    private val appDispatchers: DispatcherProvider,
    private val enabled: Boolean,
    internal val jalvedorService: JalvedorService,
    private val bonusesService: BonusesRepository,
    private val ticketService: TicketService,
    private val userRepository: UserRepository,
    private val configuration: AppConfiguration,
    private val persistentData: PersistentData,
    private val storage: TicketSelections?,
    private val sportcastService: SportcastService,
    private val toTicket: JalvedorMapper2,
    val kind: TicketKind = TicketKind.COMBINED,
) : JalvedorRepository, SupportableMarketRepository, CoroutineScope {
    /**
     * Second names for constructor parameters. Each getter returns the same object, so analytics
     * is the JalvedorMapper2 that buildOperation uses to turn a betslip into a Ticket.
     */
    private val dispatcherProvider: DispatcherProvider get() = appDispatchers
    private val api: DispatcherProvider get() = appDispatchers
    private val pellaDex: AppConfiguration get() = configuration
    private val analytics: JalvedorMapper2 get() = toTicket
    private val isQuickbet: Boolean get() = enabled
    private val bonusService: BonusesRepository get() = bonusesService
    override fun getTicketKind(): TicketKind = kind

    companion object

    /**
     * The one betslip the repository holds; it is null when none is loaded or the last request
     * failed. jalvedorFlow, operationResults and jalvedorStateFlow are all this same flow. It is
     * written by getOrCreateJalvedorImpl, handleJalvedorResult, updateJalvedor and the two resets.
     */
    private val jalvedorState = MutableStateFlow<Jalvedor2?>(null)

    /** The current jalvedor, as the extension operations read it. */
    internal val operationResults: StateFlow<Jalvedor2?> get() = jalvedorState

    val jalvedorFlow: StateFlow<Jalvedor2?> = jalvedorState

    /**
     * Created with no replay and no buffer. An emit suspends until every current collector has
     * taken the event, and the event is lost when nobody collects. handleJalvedorResult emits
     * IMPORT_TICKET_NOT_ACTIVE here.
     */
    val errorEvents = MutableSharedFlow<JalvedorRepository.JalvedorErrorResult>()

    /**
     * Starts as Completed, so a collector sees no request in progress before the first load.
     * executeJalvedorApi and reloadJalvedor set Loading, and the result handlers set Completed or
     * Idle.
     */
    private val operationState =
        MutableStateFlow<JalvedorRepository.JalvedorCall>(JalvedorRepository.JalvedorCall.Completed.INSTANCE)

    val jalvedorState2: StateFlow<JalvedorRepository.JalvedorCall> = operationState

    val selectedIds = MutableStateFlow<List<String>>(emptyList())

    val jalvedorFlow2 = MutableStateFlow<CombinedJalvedorSettingsData?>(null)

    val isLoading = MutableStateFlow(false)

    /**
     * The mapped ticket with its messages, the accepted rate and the last operation type.
     * applyJalvedorResult writes it and the resets set it to null. getJalvedorSummary, isSelected
     * and acceptTicket read its ticket.
     */
    private val ticketState = MutableStateFlow<TicketData?>(null)

    val ticketStateFlow: MutableStateFlow<TicketData?> = ticketState

    /**
     * The latest overask answer. validateBet writes each polled status here, but not the first
     * answer it is given, and resetState clears it.
     */
    private val jalvedorSummary = MutableStateFlow<OveraskData?>(null)

    val jalvedorFlow3: MutableStateFlow<OveraskData?> = jalvedorSummary

    /**
     * Maps missing ticket data to an empty list, so collectors never receive null.
     */
    val channelIds: Flow<List<Int>> = ticketStateFlow
        .map { it?.channelIds.orEmpty() }

    private val betBuilders = MutableStateFlow<List<JalvedorEnhancementInfo>?>(null)

    val jalvedorFlow4: MutableStateFlow<List<JalvedorEnhancementInfo>?> = betBuilders

    /**
     * A dispatcher over MonitoredExecutorService. setMode runs on it, and it is the base of this
     * scope's coroutineContext.
     */
    private val ticketCoroutineContext: CoroutineContext = MonitoredExecutorService { _: Int ->
        runBlocking(appDispatchers.ticket) {
        }
    }.asCoroutineDispatcher()

    /**
     * With a SupervisorJob, a child launched from this scope that fails does not cancel the scope
     * or its other children, so the init refresh and the launches in clearTicketState stay
     * independent. Children launched without their own dispatcher, as in clearTicketState, run on
     * ticketCoroutineContext.
     */
    override val coroutineContext: CoroutineContext =
        ticketCoroutineContext + SupervisorJob()

    /**
     * A second Mutex, separate from mutex. Only setMode holds it, so it never blocks the
     * operations that hold mutex.
     */
    private val jalvedorIdFlow = Mutex()

    /**
     * The accept flow's state, read through observeJalvedorUpdates. It is UNRESSOLVED while
     * submitting, ACCEPTED or ERROR after validateBet, IDLE after clearTicketState, and null after
     * a reset. delete and clearTicketState compare these state strings literally.
     */
    private val acceptStatus = MutableStateFlow<BetResultStatus?>(null)

    /**
     * Built on the first read of scheduler. Example: a configured period of 5000 gives a 5000 ms
     * Scheduler, while 0 or -1 gives 8000 ms.
     */
    private val updater by lazy {
        // a non-positive configured period falls back to 8 seconds
        val period = configuration.getTicketActualizePeriod(kind).takeIf { it > 0 } ?: 8000
        Scheduler(period.toLong()) {
        }
    }

    /**
     * Set by setAutoAccept. refresh takes its own autoAccept parameter, which shadows this field
     * inside it.
     */
    private var autoAccept = true

    /**
     * Fed by trackOperation, which onTicketFailed calls with the failed betslip's id.
     */
    private val operationTracker = OperationTracker()

    /**
     * validateBet calls this for every failing overask status and for an OK or PENDING answer
     * without a status id. The ERROR state keeps the current ticket as its summary, so the failed
     * ticket can still be shown.
     */
    private fun onTicketFailed(result: OveraskData?) {
        Analytics.trackEvent("ticket_failed")
        trackOperation(
            result?.jalvedor,
            type = TicketOperationType.ACCEPT,
            phase = null
        )
        acceptStatus.value = BetResultStatus("ERROR", "ACCEPT", null, getJalvedorSummary(), null, false)
        // The report needs a jalvedor, so a null result only updates the tracker and acceptStatus.
        result?.jalvedor?.let {
            createOperationReport(
                it,
                type = TicketOperationType.ACCEPT,
                phase = null
            )?.let { report ->
                sendOperationReport(report, false)
            }
        }
    }

    suspend fun selectGroup(selected: Boolean, groupIndex: Int) {
        // With no jalvedor id, the group change is skipped silently and no operation is run or
        // tracked.
        val jalvedorId = loadJalvedorId() ?: return
        // runOperation holds the ticket lock for the request and its result handling, and
        // CHANGE_TYPE is the type given to the applied result.
        runOperation(TicketOperationType.CHANGE_TYPE) {
            jalvedorService.selectSystem(jalvedorId, selected, groupIndex)
        }
    }

    /**
     * Clears the saved ticket of the active mode and every state flow, then refresh reloads from
     * the stored id, or creates a betslip if none is stored. The stored id itself is not cleared
     * here, so the same server betslip can be loaded again.
     */
    override suspend fun clearJalvedor() {
        if (isSecondary()) {
            persistentData.saveSecondaryTicket(null)
        } else {
            persistentData.saveTicket(null)
        }
        ticketState.value = null
        jalvedorState.value = null
        acceptStatus.value = null
        jalvedorSummary.value = null
        refresh(false)
    }

    suspend fun setMode(mode: TicketMode): Nothing = withContext(ticketCoroutineContext) {
        jalvedorIdFlow.withLock {
            TODO()
        }
    }

    /**
     * A null stake is passed on to the service unchanged. getOrCreateJalvedor passes 10.0, and
     * reloadJalvedor passes its caller's amount.
     */
    private suspend fun createJalvedor(initialStake: Double?): Outcome<Jalvedor2> {
        return apiCall {
            jalvedorService.createJalvedor(initialStake)
        }
    }

    // Drops the stored jalvedor id of the active mode before reloading with the new stake.
    suspend fun updateStake(stake: Double?) {
        if (isEnabled()) {
            persistentData.setFastJalvedorId(null)
        } else {
            persistentData.setJalvedorId(null)
        }
        reloadJalvedor(stake)
    }

    private suspend fun executeJalvedorApi(
        type: TicketOperationType,
        phase: TicketOperationPhase,
        block: suspend () -> Response<Jalvedor2>
    ): Jalvedor2? {
        // Loading is published before the request starts and this method never sets it back, so
        // the outcome goes on to handleJalvedorResult along with its type and phase.
        operationState.value = JalvedorRepository.JalvedorCall.Loading.INSTANCE
        // apiCall wraps the Response in an Outcome, and handleJalvedorResult reads the body of a
        // Content outcome.
        val outcome = apiCall {
            block()
        }
        return handleJalvedorResult(type, phase, outcome)
    }

    // Loads a jalvedor and maps connection and HTTP errors to an outcome instead of throwing.
    private suspend fun getJalvedor(jalvedorId: String): Outcome<Jalvedor2> {
        // Unlike createJalvedor, this load does not go through apiCall: each exception type is
        // mapped here. Example: an HttpException with code 404 becomes Failure(message, 404),
        // which getOrCreateJalvedorImpl treats as a stale id.
        return try {
            Outcome.success(jalvedorService.getJalvedor(jalvedorId))
        } catch (e: Throwable) {
            // Cancellation is rethrown, so a cancelled caller stops instead of receiving a
            // Failure.
            if (e is CancellationException) throw e
            when (e) {
                is NoInternetException -> Outcome.Failure("No internet connection", null)
                is ApiException -> Outcome.Failure(e.response?.message(), e.code)
                is HttpException -> Outcome.Failure(e.response()?.message(), e.code())
                else -> {
                    Log.e("APICALL", e.toString())
                    Outcome.Failure(e.message, null)
                }
            }
        }
    }

    internal suspend fun getCurrentJalvedorId(): String? {
        return if (isEnabled()) {
            // Combined and current betslips keep separate stored ids, and isEnabled() picks the
            // slot. With no stored id, a jalvedor is created.
            persistentData.combinedJalvedorId ?: getOrCreateJalvedor()?.jalvedorId
        } else {
            persistentData.currentJalvedorId ?: getOrCreateJalvedor()?.jalvedorId
        }
    }

    suspend fun reloadJalvedor(amount: Double?) {
        val id = if (isEnabled()) persistentData.combinedJalvedorId else persistentData.currentJalvedorId
        // Every outcome sets the state back to Idle or Completed afterwards.
        operationState.value = JalvedorRepository.JalvedorCall.Loading.INSTANCE
        // The returned betslip is dropped. Callers read the result from jalvedorState and
        // operationState.
        getOrCreateJalvedorImpl(id, amount)
    }

    /**
     * Reads the same slot as getCurrentJalvedorId, so when that slot is empty it creates a betslip
     * with a stake of 10.0.
     */
    private suspend fun getOrCreateJalvedor(): Jalvedor2? {
        return getOrCreateJalvedorImpl(if (isEnabled()) persistentData.combinedJalvedorId else persistentData.currentJalvedorId, 10.0)
    }

    /**
     * Loads the betslip with the given id, or creates one when id is null, and sets the state
     * flows from the outcome. It returns the betslip, or null on every branch that does not end in
     * Content. Example: an id "a" that loads gives Content, so the answer's id is stored, both
     * flows are updated and a REFRESH result is applied.
     */
    private suspend fun getOrCreateJalvedorImpl(id: String?, amount: Double?): Jalvedor2? {
        val result = if (id != null) getJalvedor(id) else createJalvedor(amount)
        return when (result) {
            is Outcome.Loading2 -> {
                // Only the id slot for the active mode is cleared, so the next load creates a new
                // jalvedor there.
                if (isEnabled()) {
                    persistentData.combinedJalvedorId = null
                } else {
                    persistentData.currentJalvedorId = null
                }
                jalvedorState.value = null
                operationState.value = JalvedorRepository.JalvedorCall.Idle.INSTANCE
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
                    operationState.value = JalvedorRepository.JalvedorCall.Idle.INSTANCE
                    null
                }
            }
            is Outcome.Empty -> {
                // An empty result sets the state to Idle and leaves jalvedorState as it was.
                operationState.value = JalvedorRepository.JalvedorCall.Idle.INSTANCE
                null
            }
            is Outcome.Content -> {
                // The answer's id replaces the stored one, so a created betslip's id is kept for
                // the next load. An answer with no id leaves the slot unchanged.
                result.value?.jalvedorId?.let {
                    FortunaLogger.logDebug("Combined Jalvedor: New id $it")
                    if (isEnabled()) {
                        persistentData.combinedJalvedorId = it
                    } else {
                        persistentData.currentJalvedorId = it
                    }
                }
                jalvedorState.value = result.value
                operationState.value = JalvedorRepository.JalvedorCall.Completed.INSTANCE
                result.value?.let {
                    // Applied as a refresh after the state flows already hold the new jalvedor.
                    applyJalvedorResult(it, TicketOperationType.REFRESH)
                }
                result.value
            }
            else -> null
        }
    }

    /**
     * An unsuccessful detail answer is passed on with its code and error body, and that body must
     * be present because the !! throws otherwise. Miniscoreboards are requested only when the legs
     * carry channel ids. Example: legs with channel ids 12, null and 30 request ["12", "30"],
     * while legs with none skip the call and map with an empty list.
     */
    override suspend fun fetchTicketDetails(id: String?): Response<TicketInfo> {
        return jalvedorService.getDetail(id.orEmpty()).let {
            if (!it.isSuccessful) {
                return Response.error(it.code(), it.errorBody()!!)
            }

            val ticket = it.body()
            val keys = ticket?.legs?.mapNotNull { leg -> leg.selection?.fixture?.channelId?.toString() }
            val miniscoreboardsResult = if (keys.isNullOrEmpty()) null else ticketService.getMiniscoreboards(keys)
            Response.success(ticket?.findWithoutMiniscoreboards(miniscoreboardsResult))
        }
    }

    /**
     * The cash-out flag last given to setCashOutEnabled; it starts as false.
     */
    private var active = false

    /**
     * Ids that do not parse as Int are dropped, so ["5", "x", "7"] is observed as [5, 7].
     */
    private val selectedOutcomeIds: Flow<List<Int>> = selectedIds.map { ids -> ids.mapNotNull { it.toIntOrNull() } }

    private val overaskState = MutableStateFlow<OveraskData?>(null)

    /**
     * applyJalvedorResult updates it with each mapped ticket before acceptedRate is read into
     * TicketData.
     */
    private val broadcaster = OpeningRateTracker()

    /**
     * Deletes the betslip at the server when an id can be found and the betslip is not already
     * accepted. getJalvedorId can create a betslip when no id is stored. resetState clears the
     * flows but not the id kept in persistentData.
     */
    suspend fun delete() {
        val id = getJalvedorId() ?: return
        // An accepted jalvedor is kept.
        if (acceptStatus.value?.state == "ACCEPTED") return
        // Every caught error becomes a Failure. Connection errors carry no code, while API and
        // HTTP errors carry theirs, so an HTTP 500 gives Failure(null, 500).
        val onFailure: suspend (Throwable) -> Outcome<*> = { Outcome.Failure<Unit>(null, null) }
        val onError: suspend (Int?, ResponseBody?, String?) -> Outcome<*> = { code, _, _ -> Outcome.Failure<Unit>(null, code) }
        val outcome = try {
            Outcome.success(jalvedorService.deleteJalvedor(id))
        } catch (e: NoInternetException) {
            onError(null, null, "No internet connection")
        } catch (e: ApiException) {
            onError(e.code, e.response?.errorBody(), e.response?.message())
        } catch (e: HttpException) {
            onError(e.code(), e.response()?.errorBody(), e.response()?.message())
        } catch (e: Throwable) {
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
     * Groups the betslip's legs for the ticket detail and gives each leg the miniscoreboard whose
     * channel id, parsed as an Int, equals the leg's fixture channel id; a non-numeric scoreboard
     * id never matches. A null groups map gives null. With zero or one key, the top-level legs
     * form a single group named "A" with oddsPlaced 0.0, and the group's own name and odds are not
     * used.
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

    /**
     * Applies the cash-out flag kept by setCashOutEnabled again. A forced update follows only when
     * setSchedulerEnabled returns true and the repository is not in the isEnabled() mode.
     */
    override fun resetJalvedor() {
        if (scheduler.setSchedulerEnabled(active) && !isEnabled()) {
            scheduler.forceUpdateIfEnabled()
        }
    }

    override fun setCashOutEnabled(enabled: Boolean) {
        // The flag is kept so that resetJalvedor can apply it to the scheduler again.
        active = enabled
        scheduler.setSchedulerEnabled(enabled)
    }

    /**
     * The form the locked operations call: the request runs as executeJalvedorApi runs it, in the
     * VALID phase.
     */
    internal suspend fun handleJalvedorResult(
        type: TicketOperationType,
        block: suspend () -> Response<Jalvedor2>,
    ): Jalvedor2? = executeJalvedorApi(type, TicketOperationPhase.VALID, block)

    /** The lock every jalvedor operation holds: the same mutex as the *Locked operations. */
    internal val ticketEvents: Mutex get() = mutex

    /**
     * Turns an outcome into state. On Content, jalvedorState gets the body, the call becomes
     * Completed and the body is applied with the given type and phase. On Empty, only the call
     * becomes Completed and jalvedorState is kept. Any other outcome empties jalvedorState and
     * sets Idle. The method returns the body, not the applied TicketOperationResult.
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
            operationState.update { _ -> JalvedorRepository.JalvedorCall.Completed.INSTANCE }
            applyJalvedorResult(it, type, phase)
        }

        is Outcome.Empty -> {
            operationState.update { JalvedorRepository.JalvedorCall.Completed.INSTANCE }
            null
        }

        else -> {
            jalvedorState.update { null }
            operationState.update { JalvedorRepository.JalvedorCall.Idle.INSTANCE }
            // Example: an IMPORT that fails with 404 emits IMPORT_TICKET_NOT_ACTIVE. The same 404
            // on any other type, or a 500 on IMPORT, emits nothing.
            if (res is Outcome.Failure && type == TicketOperationType.IMPORT && res.httpStatus == 404) {
                observeErrors().emit(JalvedorRepository.JalvedorErrorResult.IMPORT_TICKET_NOT_ACTIVE)
            }
            null
        }
    }

    /**
     * Maps the betslip to a TicketOperationResult and passes it on to the selections in storage,
     * the rate tracker and ticketState. The also block runs even for a null betslip, so storage
     * then receives a null ticket. ticketState is rewritten only when the new ticket differs from
     * the one it holds. With a null betslip and a held ticket, that ticket is kept but its
     * messages and operation type become null.
     */
    fun applyJalvedorResult(
        jalvedor: Jalvedor2?,
        type: TicketOperationType,
        phase: TicketOperationPhase = TicketOperationPhase.VALID,
        state: OperationState? = null,
    ): TicketOperationResult? = jalvedor?.let { buildOperation(it, type, phase, state) }.also {
        storage?.updateSelectionsFromTicket(it?.ticket)

        it?.ticket?.let { t -> broadcaster.update(t) }
        if (getJalvedorSummary() != it?.ticket) {
            val t = it?.ticket ?: getJalvedorSummary()
            ticketState.value = TicketData(t, it?.messages, broadcaster.acceptedRate, it?.operationType)
            // Only IMPORT results store the id here. Other types leave persistentData unchanged.
            if (type == TicketOperationType.IMPORT) {
                // An imported jalvedor id goes to the quickbet slot while isEnabled() is true,
                // otherwise to the current jalvedor slot.
                if (isEnabled()) persistentData.setQuickbetJalvedorId(jalvedor?.jalvedorId) else persistentData.setCurrentJalvedorId(
                    jalvedor?.jalvedorId
                )
            }
        }
    }

    /**
     * Returns true only on ACCEPT_SUCCESS. Example: PENDING with status id "s" waits 2 s, calls
     * getStatus("s"), and an ACCEPT_SUCCESS answer ends the loop with true. A status the when does
     * not list keeps the previous isPolling value, so it stops on the first answer but polls again
     * after a polled one.
     */
    override suspend fun validateBet(overaskData: OveraskData?): Boolean {
        var data = overaskData
        var isPolling = false
        var isAccepted = false
        // Polls the overask status every 2 seconds while it is still being resolved.
        do {
            when (data?.overaskStatus) {
                OveraskStatus.ACCEPT_SUCCESS -> {
                    isPolling = false
                    isAccepted = true
                    // The summary is read before resetState clears ticketState, so the ACCEPTED
                    // state still carries the accepted ticket.
                    val summary = getJalvedorSummary()
                    resetState()
                    userRepository.forceOverviewRefresh()
                    acceptStatus.value = SendingState("ACCEPTED", "ACCEPT", null, summary, null, false)
                    data?.jalvedor?.let {
                        sendTicketAnalytics(
                            buildOperation(it, TicketOperationType.ACCEPT, TicketOperationPhase.ACCEPTED),
                            true
                        )
                    }
                }
                OveraskStatus.OK,
                OveraskStatus.PENDING -> {
                    if (data?.overaskStatusId != null) {
                        isPolling = true
                    } else {
                        onTicketFailed(data)
                        isPolling = false
                    }
                }
                null,
                OveraskStatus.ERROR,
                OveraskStatus.INVALID,
                OveraskStatus.FAIL,
                OveraskStatus.BANNED,
                OveraskStatus.INACTIVE,
                OveraskStatus.ACCEPT_FAIL,
                OveraskStatus.CANCEL_FAIL,
                OveraskStatus.FINISHED_FAIL,
                OveraskStatus.SETTLEMENT_FAIL -> {
                    onTicketFailed(data)
                    isPolling = false
                }
                else -> Unit
            }
            if (isPolling) {
                delay(2000L)
                val statusId = data?.overaskStatusId
                // With no status id the next answer is null, and the next pass handles null as a
                // failure through onTicketFailed.
                data = if (statusId != null) jalvedorService.getStatus(statusId) else null
                jalvedorSummary.value = data
            }
        } while (isPolling)
        return isAccepted
    }

    /**
     * A missing combination result stays null; otherwise toResult maps WINNING, LOSING and
     * UNKNOWN.
     */
    private fun JalvedorCombination.toCombination(): Combination =
        Combination(name, stake, odd, winning, combinationResult?.toResult())

    override suspend fun setBetAmount(amount: Double, position: Int, allin: Boolean) {
        // Without a resolvable jalvedor id, the stake update is silently skipped.
        val jalvedorId = resolveJalvedorId() ?: return
        runOperation(
            type = TicketOperationType.SET_BET_VALUE,
            block = {
                withContext(api.io) {
                    jalvedorService.updateStake(
                        jalvedorId = jalvedorId,
                        position = position,
                        isAllIn = allin,
                        stakeValue = amount
                    )
                }
            },
        )
    }

    /**
     * UPWARD maps to ACCEPT_UP and TOLERATE maps to ACCEPT_ALL. Every other value maps to REJECT,
     * including the IGNORE that getChangesHandling returns when nothing is stored.
     */
    private fun ChangesHandlingType.toOddsChangePolicy(): OddsChangePolicy = when (this) {
        ChangesHandlingType.UPWARD -> OddsChangePolicy.ACCEPT_UP
        ChangesHandlingType.TOLERATE -> OddsChangePolicy.ACCEPT_ALL
        else -> OddsChangePolicy.REJECT
    }

    /**
     * Builds the result without touching any state. The ticket comes from the JalvedorMapper2,
     * quickBet reports isEnabled(), and the state parameter becomes the operation, null by
     * default.
     */
    private fun buildOperation(
        jalvedor: Jalvedor2,
        type: TicketOperationType,
        phase: TicketOperationPhase,
        state: OperationState? = null,
    ): TicketOperationResult {
        val kind = getTicketKind()
        val isEnabled = isOperationEnabled()
        val jalvedorId = jalvedor.jalvedorId
        val ticket = analytics.toTicket(jalvedor)
        return TicketOperationResult(
            ticket = ticket,
            operation = state,
            phase = phase,
            ticketId = jalvedorId,
            operationType = type,
            kind = kind,
            quickBet = isEnabled,
        )
    }

    override suspend fun setChannel(channel: TerminalChannel) {
        // Without a resolvable jalvedor id, the channel change is silently skipped.
        val jalvedorId = resolveJalvedorId() ?: return
        runOperation(
            type = TicketOperationType.CHANGE_CHANNEL,
            block = {
                withContext(api.io) {
                    jalvedorService.setJalvedorChannel(jalvedorId = jalvedorId, channel = channel)
                }
            },
        )
    }

    /**
     * Needs a logged-in user and a non-empty ticket in ticketState; if either is missing it
     * returns false and acceptStatus is unchanged. The accepted count is raised before the submit,
     * so it grows even when the submit fails or throws. The submit's answer goes straight to
     * validateBet, which decides the result.
     */
    override suspend fun acceptTicket(token: String, otpAccept: Boolean): Boolean {
        if (!userRepository.isLogged()) {
            return false
        }
        val ticket = ticketState.value?.ticket
        if (ticket == null || ticket.isEmpty()) {
            return false
        }

        // The accept state becomes unresolved before the jalvedor id is looked up. A missing id
        // returns false after this has already been set.
        acceptStatus.value = SendingState("UNRESSOLVED", "ACCEPT", token, null, null, false)

        val jalvedorId = resolveJalvedorId() ?: return false
        Analytics.trackTicketPlaced(getTicketKind(), jalvedorId, ticketState.value?.ticket)

        persistentData.incrementTicketAcceptedCount()
        val nickname = userRepository.nickname

        // A null nickname is sent as an empty string.
        val result = jalvedorService.submit(nickname.orEmpty(), jalvedorId, changesHandling.toOddsChangePolicy())
        return validateBet(result)
    }

    /**
     * ACCOUNT and CASH both become CREDIT.
     */
    private fun PaymentType.toPaymentKind(): PaymentKind = when (this) {
        PaymentType.ACCOUNT,
        PaymentType.CASH,
        -> PaymentKind.CREDIT

        PaymentType.LOYALTY_POINTS -> PaymentKind.POINTS
        else -> PaymentKind.UNSUPPORTED
    }

    /**
     * Localized names are read with the readOnlyMode() key, but sportCode uses the EN name: "Ice
     * Hockey" becomes "ice_hockey". selected is true only for an ACTIVE selection, and startTime
     * is wrapped in a joda DateTime.
     */
    fun toBet(leg: BetLeg, scoreboard: Miniscoreboard?): Bet {
        return Bet(
            rank = leg.selection?.market?.infoNumber,
            result = leg.legResult?.toLegResult(),
            liveScore = scoreboard?.liveScore,
            liveActualScore = scoreboard?.liveActual,
            liveTime = scoreboard?.liveTime,
            liveInfo = scoreboard?.liveInfo,
            selected = leg.selection?.selection?.state == MarketState.ACTIVE,
            fixtureName = leg.selection?.fixture?.names?.get(readOnlyMode()),
            marketName = leg.selection?.market?.names?.get(readOnlyMode()),
            marketId = leg.selection?.market?.marketId?.toString(),
            sportName = leg.selection?.sport?.names?.get(readOnlyMode()),
            sportCode = leg.selection?.sport?.names?.get("EN")?.lowercase(Locale.US)
                ?.replace(" ", "_"),
            tournamentName = leg.selection?.tournament?.names?.get(readOnlyMode()),
            startTime = leg.selection?.fixture?.startTime?.let { DateTime(it) },
            selectionInfo = SelectionInfo(
                selectionId = leg.selection?.selection?.selectionId,
                selectionName = leg.selection?.selection?.names?.get(readOnlyMode()),
                selectionOddValue = leg.selection?.selection?.odds?.toString()
            ),
            newOddValue = leg.selection?.note,
            oddTicketId = if (leg.product != Product.LIVE && leg.selection?.fixture?.fixtureId != null) {
                // A non-live leg with a fixture id gets the ticket kind's first letter, the site
                // and the fixture id joined with no separator. Live legs and legs without a
                // fixture id get null.
                TicketMappers.toTicketKind(leg.product).firstLetter +
                        LocalConfig.site +
                        leg.selection?.fixture?.fixtureId
            } else {
                null
            },
            channelId = leg.selection?.fixture?.channelId,
        )
    }

    /**
     * Throws for COMBINED, which is this class's default kind, so only MAIN, LIVE or EGAMES may be
     * passed.
     */
    fun toProduct(kind: TicketKind): Product {
        return when (kind) {
            TicketKind.COMBINED -> throw UnsupportedOperationException(
                "COMBINED TicketKind cannot be translated to Product"
            )

            TicketKind.MAIN -> Product.PREMATCH
            TicketKind.LIVE -> Product.LIVE
            TicketKind.EGAMES -> Product.IVG
        }
    }

    /**
     * LOSING maps to NON_WINNING and UNKNOWN maps to UNRESOLVED. toCombination reaches this
     * through the toResult extension.
     */
    fun toResult(result: CombinationResult): Result {
        return when (result) {
            CombinationResult.WINNING -> Result.WINNING
            CombinationResult.LOSING -> Result.NON_WINNING
            CombinationResult.UNKNOWN -> Result.UNRESOLVED
        }
    }

    /**
     * Exhaustive over TerminalChannel. RETAIL becomes BRANCH, and each online channel drops its
     * suffix, as WEB_ONLINE becomes INET.
     */
    fun toStationKind(channel: TerminalChannel): StationKind {
        return when (channel) {
            TerminalChannel.RETAIL -> StationKind.BRANCH
            TerminalChannel.MX_BRANCH -> StationKind.MX_BRANCH
            TerminalChannel.ATM -> StationKind.ATM
            TerminalChannel.WEB_ONLINE -> StationKind.INET
            TerminalChannel.MOBILE_ONLINE -> StationKind.MOBILE
            TerminalChannel.TOUCH_ONLINE -> StationKind.TOUCH
            TerminalChannel.SMS -> StationKind.SMS
            TerminalChannel.TELE -> StationKind.TELE
            TerminalChannel.TV -> StationKind.TV
            TerminalChannel.SSBT -> StationKind.SSBT
            TerminalChannel.SLOT -> StationKind.SLOT
        }
    }

    /**
     * Stored in persistentData, where acceptTicket reads it again at each submit.
     */
    override fun setChangesHandling(value: ChangesHandlingType) {
        persistentData.setChangesHandlingType(value)
    }

    /**
     * Maps a stored betslip to the ticket detail. The fee rate and amount fill both the extra and
     * the handling charge fields, and customerUsername fills both nickname and username. A
     * potential winning becomes one Prize at index 0 with equal potential and max values; no
     * potential winning gives an empty list. Points paid are rounded, so 12.5 gives 13, a
     * non-numeric customer id gives a null clientID, and the kind comes from the first product
     * origin only.
     */
    fun mapTicket(
        ticket: JalvedorTicket,
        scoreboards: List<Miniscoreboard>,
        possibleMaxStake: Int?,
    ): TicketInfo {
        return TicketInfo(
            group = ticket.buildJalvedorGroups(scoreboards),
            totalPrice = ticket.placementDetails?.paid,
            totalTaking = ticket.payoutDetails?.winning,
            totalWin = ticket.payoutDetails?.totalWin,
            eventualPrize = ticket.potentialWinning?.let {
                val winning = it
                listOf(Prize(0, potentialWin = winning, maxPotentialWin = winning))
            } ?: emptyList(),
            acceptedKind = ticket.salesChannel?.let(::toStationKind),
            extraChargeRatio = ticket.placementDetails?.handlingFee?.feeRate,
            sellingPrice = ticket.earlyCashoutInfo?.sellingPrice,
            sellingStatus = ticket.earlyCashoutInfo?.sellingStatus,
            totalOddsValue = ticket.oddsTotal,
            extraChargeValue = ticket.placementDetails?.handlingFee?.amount,
            items = null,
            handlingChargeRatio = ticket.placementDetails?.handlingFee?.feeRate,
            handlingChargeValue = ticket.placementDetails?.handlingFee?.amount,
            totalBetValue = ticket.stake?.stakeTotal,
            combinations = ticket.roster?.combinations?.map(::mapCombination),
            currency = ticket.currency,
            ticketID = ticket.jalvedorNumber,
            status = TicketMappers.toTicketStatus(
                ticket.jalvedorResult,
                ticket.jalvedorState
            ),
            kind = ticket.productOrigin?.getOrNull(0)?.let(TicketMappers::toTicketKind),
            mode = ticket.jalvedorType?.let(::toTicketMode),
            dateTime = ticket.placementDetails?.time,
            clientID = ticket.customer?.customerId?.toIntOrNull(),
            nickname = ticket.customer?.customerUsername,
            username = ticket.customer?.customerUsername,
            protectionCode = ticket.securityCode,
            paymentKind = ticket.placementDetails?.paymentType?.toPaymentKind(),
            totalPointsPayValue = ticket.placementDetails?.pointsPaid?.roundToInt(),
            shortCode = ticket.shortCode,
            resultedTimeZonedTime = ticket.timeSettled,
            cashedTimeZonedTime = ticket.payoutDetails?.time,
        )
    }

    /**
     * Several names differ between the models: LEG_COMBI maps to SYSTEM, GROUP_COMBI to COMBI, and
     * LUCKY_LOSER to BACK_PASSING. Because the when has no else branch, a new JalvedorType will not
     * compile until it is mapped here.
     */
    fun toTicketMode(type: JalvedorType): TicketMode {
        return when (type) {
            JalvedorType.NONE -> TicketMode.NONE
            JalvedorType.SOLO -> TicketMode.SOLO
            JalvedorType.LEG_COMBI -> TicketMode.SYSTEM
            JalvedorType.GROUP_COMBI -> TicketMode.COMBI
            JalvedorType.AKO -> TicketMode.AKO
            JalvedorType.PROFI -> TicketMode.PROFI
            JalvedorType.EXPERT -> TicketMode.EXPERT
            JalvedorType.FALC -> TicketMode.FALC
            JalvedorType.LUCKY_LOSER -> TicketMode.BACK_PASSING
        }
    }

    /**
     * Without an id the type change is skipped. Otherwise mutateTicket runs it under the ticket
     * lock as a CHANGE_TYPE operation.
     */
    override suspend fun setJalvedorType(type: JalvedorType) {
        loadCurrentTicketId()
            ?.let { ticketId ->
                mutateTicket(TicketOperationType.CHANGE_TYPE) {
                    jalvedorService.setJalvedorType(ticketId, type)
                }
            }
    }

    /**
     * This is a read-only view of jalvedorState, returned by observeSlip().
     */
    private val jalvedorStateFlow: StateFlow<Jalvedor2?> = jalvedorState

    private val betOffers = MutableStateFlow<List<JalvedorEnhancementInfo>>(emptyList())

    private val ioContext: CoroutineContext = api.io

    private val mutex = Mutex()

    /**
     * The key into every names map that toBet reads, so a map without an "RO" entry gives a null
     * name.
     */
    fun readOnlyMode(): String = "RO"

    /**
     * Each field comes from the ticket item whose selectedId equals eventId. It falls back to the
     * info map when there is no such item or the item's field is null. An info value that is not a
     * String makes its cast throw ClassCastException. The odd falls back to newOdds when the
     * item's odd does not parse as a Double.
     */
    private fun sendSelectionAnalytics(eventId: Int, newOdds: Double, result: TicketOperationResult?, info: Map<String, Any>?) {
        val matchingItem = result?.ticket?.items?.firstOrNull { it.selectedId == eventId }

        Analytics.trackBetAdded(Analytics.BetAddedInfo(
            ticketKind,
            eventId,
            matchingItem?.sport ?: info?.get("sportName") as String?,
            matchingItem?.sportId?.toString() ?: info?.get("sportId") as String?,
            matchingItem?.name ?: info?.get("compoundMatchName") as String?,
            matchingItem?.competition ?: info?.get("competitionName") as String?,
            matchingItem?.competitionId?.toString() ?: info?.get("competitionId") as String?,
            matchingItem?.selectedOdd?.value?.toDoubleOrNull() ?: newOdds,
            matchingItem?.subName ?: info?.get("marketSubName") as String?,
            matchingItem?.eventId ?: info?.get("matchId") as String?
        ))
    }

    /**
     * A result without a ticket reports its mode as "null", because toString on a null value gives
     * that string.
     */
    fun sendTicketAnalytics(operationResult: TicketOperationResult, accepted: Boolean) {
        Analytics.trackTicketAccepted(Analytics.TicketAcceptedInfo(
            ticketKind,
            operationResult.ticketId,
            operationResult.ticket?.mode.toString(),
            accepted,
            operationResult.ticket?.totalBetValue,
            operationResult.ticket?.items
        ))
    }

    // Implementations
    suspend fun refresh(autoAccept: Boolean): Unit = withContext(ioContext) {
        // Every *Locked body runs under this one mutex on ioContext, so they run one at a time.
        // Mutex is not reentrant, so code inside must not call refresh, runOperation or another
        // locked wrapper, or it suspends forever.
        mutex.withLock {
            refreshLocked(autoAccept)
        }
    }

    override suspend fun changeBetSumGroup(betSum: Double, group: Int): TicketOperationResult? = withContext(ioContext) {
        mutex.withLock {
            changeBetSumGroupLocked(betSum, group)
        }
    }

    suspend fun setBestslipStake(stake: Double): TicketOperationResult? = withContext(ioContext) {
        mutex.withLock {
            setJalvedorStakeLocked(stake)
        }
    }

    override suspend fun fetchConfig(): CombinedJalvedorSettingsData {
        return jalvedorService.loadJalvedorSettingsUserLimits()
    }

    override suspend fun checkBarcode(barcode: String) {
        jalvedorService.confirmStakeRestriction(barcode)
    }

    suspend fun getBonusDetail(bonusId: String): BonusDetail {
        // Fails with IllegalStateException when no jalvedor id is available, before the bonus
        // service is called.
        val jalvedorId = getJalvedorId() ?: throw IllegalStateException("Jalvedor id is null")
        return bonusService.getBonusDetail(jalvedorId, bonusId)
    }

    suspend fun prepareJalvedor(): QrTicketData? {
        // getJalvedorId can create a betslip, so this throws only when no id is stored and
        // creating one fails too.
        val jalvedorId = getJalvedorId() ?: throw IllegalStateException("Jalvedor id is null")
        // The stake is set to 10.0 only after storeJalvedor returns. If storing throws, the stake
        // stays as it was.
        val ticket = jalvedorService.storeJalvedor(jalvedorId)
        updateStake(10.0)
        return ticket
    }

    override suspend fun submitTicket(details: CombinedJalvedorSettingsData) {
        jalvedorService.setJalvedorSettingsUserLimits(details)
    }

    suspend fun addBuiltBet(kind: TicketKind, ticketId: String?): TicketOperationResult? = withContext(ioContext) {
        mutex.withLock {
            addBuiltBetLocked(ticketId)
        }
    }

    override suspend fun refreshJalvedor(): TicketOperationResult? {
        return null
    }

    suspend fun copyTicket(ticketId: String, ticketCode: String): TicketOperationResult? = withContext(ioContext) {
        mutex.withLock {
            copyTicketLocked(ticketId)
        }
    }

    override suspend fun loadJalvedor(): TicketOperationResult? {
        return null
    }

    override suspend fun answerRestriction(transactionId: String, accepted: Boolean) {
    }

    override fun setTaskState(state: TicketTaskState) {

    }

    override fun observeSelections(): MutableStateFlow<List<JalvedorEnhancementInfo>?> = betBuilders

    override fun observeSlip(): StateFlow<Jalvedor2?> = jalvedorStateFlow

    override fun observeResults(): MutableStateFlow<TicketData?> = ticketState

    override fun observeLoading(): MutableStateFlow<Boolean> = isLoading

    override fun observeErrors(): MutableSharedFlow<JalvedorErrorResult> = errorEvents

    override suspend fun loadTicket(ticketId: String?): TicketOperationResult? {
        return null
    }

    // Resets a failed or accepted ticket back to the idle state
    fun clearTicketState() {
        val acceptStatus = acceptStatus.value
        // Only ERROR and REJECTED go straight back to IDLE, and they keep the stored jalvedor id.
        // ACCEPTED is handled below, and every other state is left as it is.
        if (acceptStatus?.state in listOf("ERROR", "REJECTED")) {
            // The state is set from a coroutine launched on this scope, so a caller that reads
            // acceptStatus right after clearTicketState may still see ERROR or REJECTED.
            launch {
                this@CombinedJalvedorRepository.acceptStatus.value =
                    SendingState("IDLE", "ACCEPT", null, getJalvedorSummary(), null)
            }
        } else {
            val value = this@CombinedJalvedorRepository.acceptStatus.value
            if (value?.state == "ACCEPTED") {
                // Clears the stored quickbet or regular jalvedor id before the refresh below, so
                // that refresh runs without the accepted jalvedor's id.
                if (isEnabled()) {
                    persistentData.setQuickbetJalvedorId(null)
                } else {
                    persistentData.setCurrentJalvedorId(null)
                }
                launch {
                    this@CombinedJalvedorRepository.acceptStatus.value =
                        SendingState("IDLE", "ACCEPT", null, getJalvedorSummary(), null)
                    // IDLE is published before refresh starts, and refresh then holds the mutex
                    // while it reloads.
                    refresh(false)
                }
            }
        }
    }

    private fun copyTicketLocked(ticketId: String): TicketOperationResult? = null

    /**
     * Takes no lock itself, because setBestslipStake already holds it. No id or a null body gives
     * null. Otherwise the betslip, already applied by handleJalvedorResult, is built again as a
     * VALID SET_BET_VALUE result.
     */
    private suspend fun setJalvedorStakeLocked(amount: Double): TicketOperationResult? = currentJalvedorId()?.let { id -> runTicketOperation(TicketOperationType.SET_BET_VALUE) { setStakeRequest(id, amount) } }?.let { buildOperation(it, TicketOperationType.SET_BET_VALUE) }

    private fun changeBetSumGroupLocked(betSum: Double, group: Int): TicketOperationResult? = null

    private fun addBuiltBetLocked(builtBet: String?): TicketOperationResult? = null

    /**
     * Any error other than cancellation is swallowed, so a failed refresh leaves the flows as the
     * failing branch set them. When no id is stored, getCurrentJalvedorId creates a betslip, and
     * the id it returns is then loaded once more.
     */
    private suspend fun refreshLocked(autoAccept: Boolean) {
        // A failed get is handled in getOrCreateJalvedorImpl (a stale id makes a new jalvedor); a failed create is dropped.
        runCatching { getCurrentJalvedorId()?.let { getOrCreateJalvedorImpl(it, 10.0) } }.onFailure { if (it is CancellationException) throw it }
    }

    /**
     * Lazy computes the value only once: the first read triggers initialisation, and a value that
     * is not a Scheduler throws ClassCastException here.
     */
    val scheduler: Scheduler
        get() = lazyDelegate.value

    /**
     * Comes from userRepository, not from the stored betslip id.
     */
    override fun getCurrentTicketId(): String {
        return userRepository.getAgreementNumberBuilder()
    }

    override suspend fun setTicketSource(source: TicketSource): TicketOperationResult? {
        return null
    }

    /**
     * Changes the locally stored ticket under the lock, then applies the current betslip again as
     * a REFRESH result. With no storage, only that second step happens, and no request goes to the
     * service.
     */
    suspend fun toggleBonus(code: String, key: String): TicketOperationResult? = withContext(ioContext) {
        ticketEvents.withLock {
            storage?.getTicket()?.toggleBonus(code, key)
            convert2Ticket()
        }
    }

    override suspend fun markCombination(ticketKind: TicketKind, index: Int, mark: Boolean): TicketOperationResult? {
        return null
    }

    override suspend fun reloadJalvedor(): TicketOperationResult? {
        return null
    }

    /**
     * Follows the same pattern as toggleBonus: the stored ticket's payment kind changes locally,
     * then the current betslip is applied again.
     */
    override suspend fun setPaymentKind(paymentKind: PaymentKind?): TicketOperationResult? = withContext(ioContext) {
        ticketEvents.withLock {
            storage?.getTicket()?.setPaymentKind(paymentKind)
            convert2Ticket()
        }
    }

    /**
     * Forwards to addBet, with the event id in the marketId position.
     */
    override suspend fun submitMarketBet(stake: Double, selectionId: Int, eventId: Int, options: Map<String, Any>, market: SupportableMarket) {
        addBet(stake, selectionId, eventId, options, market)
    }

    /**
     * Imports a given betslip under the lock. The IMPORT type makes applyJalvedorResult store the
     * new id, and a 404 answer emits IMPORT_TICKET_NOT_ACTIVE.
     */
    suspend fun copyTicket(jalvedor: Jalvedor2) {
        withContext(ioContext) {
            ticketEvents.withLock {
                convert2Jalvedor2(jalvedor)
            }
        }
    }

    /**
     * oddId is passed as removeBet's marketId and selectionId as its selectId.
     */
    override suspend fun updateMarketSelection(selectionId: Int, oddId: Int, market: SupportableMarket) {
        removeBet(selectionId, oddId, market)
    }

    /**
     * Runs on ioContext but takes no lock itself. Its arguments reach addBetLocked in the order
     * marketId, selectId.
     */
    override suspend fun addBet(stake: Double, selectId: Int, marketId: Int, options: Map<String, Any>, market: SupportableMarket): Unit = withContext(ioContext) {
        addBetLocked(marketId, selectId, market, stake, options)
    }

    override suspend fun removeBet(selectId: Int, marketId: Int, market: SupportableMarket?): Unit = withContext(ioContext) {
        removeBetWithLock(marketId, market, selectId)
    }

    /**
     * Adds the selection to the stored ticket and applies the current betslip again under the
     * lock; it always returns null.
     */
    suspend fun addBetExclusively(stake: Double, selectId: Int, marketId: Int, options: Map<String, Any>, kind: TicketKind): JalvedorRepository.JalvedorCall? = withContext(ioContext) {
        ticketEvents.withLock {
            storage?.getTicket()?.addSelection(stake, marketId, selectId, options)
            convert2Ticket(event = false)
        }
        return@withContext null
    }

    /**
     * Sets the stake on the stored ticket under the lock, then applies the current betslip again
     * as a REFRESH result.
     */
    suspend fun setBetValue(stake: Double): TicketOperationResult? = withContext(ioContext) {
        ticketEvents.withLock {
            storage?.getTicket()?.setStake(stake)
            convert2Ticket(max = true)
        }
    }

    // Only takes and releases the ticket lock.
    suspend fun changeCombination(stake: Double, selectionId: Int): Nothing? = withContext(ioContext) {
        ticketEvents.withLock { null }
    }

    /**
     * The flow's element type is non-null, so collectors never actually receive null.
     */
    override fun observeJalvedorResult(): StateFlow<JalvedorRepository.JalvedorCall?> {
        return jalvedorState2
    }

    // Only takes and releases the ticket lock.
    suspend fun clear(): Nothing? = withContext(ioContext) {
        ticketEvents.withLock { null }
    }

    override suspend fun confirmJalvedor() {

    }

    override suspend fun confirmPayout(ticketCode: String, prize: String) {

    }

    override fun closeJalvedor() {
        // Closing the jalvedor reads the scheduler, so it initialises the lazy value if nothing has
        // used it yet.
        scheduler.setSchedulerEnabled(false)
    }

    override suspend fun requestTicketDetails(ticketCode: String, user: String): Response<SsbtJalvedor>? {
        return ticketService.checkSsbtJalvedor(ticketCode, user)
    }

    override suspend fun fetchTicketDetailsByKind(kind: TicketKind, ticketCode: String): Response<TicketInfo>? {
        return ticketService.getTicketInfo(kind, ticketCode)
    }

    override suspend fun fetchTicketByCode(ticketCode: String): Response<SsbtJalvedor>? {
        return ticketService.getSsbtJalvedorDetail(ticketCode)
    }

    override suspend fun cancelJalvedor(
        ticketCode: String?,
        user: String
    ): JalvedorRepository.JalvedorCancellationResult {
        return JalvedorRepository.JalvedorCancellationResult.ERROR
    }

    override suspend fun fetchRequestConfig(): CombinedJalvedorSettingsData {
        return jalvedorService.loadJalvedorSettingsLimits()
    }

    /**
     * The overask answers validateBet publishes (jalvedorSummary); callers get the mutable flow itself.
     */
    override fun observeBets(): MutableStateFlow<OveraskData?> {
        return jalvedorSummary
    }

    override suspend fun removeTicket(ticketCode: String) {
        jalvedorService.rejectStakeRestriction(ticketCode)
    }

    override suspend fun loadBalances(): Balances {
        return jalvedorService.loadBalances()
    }

    /**
     * False when no ticket data is held.
     */
    override fun isSelected(outcomeId: Int): Boolean {
        return ticketState.value?.ticket?.hasSelectedOdd(outcomeId) ?: false
    }

    /**
     * copyTicketWithLock3 takes the ticket lock itself, so this wrapper only switches to
     * ioContext.
     */
    override suspend fun copyTicket(ticket: QrTicketData) {
        withContext(ioContext) {
            copyTicketWithLock3(ticket)
        }
    }

    fun isEnabled() = enabled

    /**
     * type goes on as oddId and eventId goes on as newGroup.
     */
    suspend fun changeBetGroup(eventId: String, type: Int, marketId: Int) = withContext(ioContext) {
        changeBetGroupWithLock1(type, eventId)
    }

    override suspend fun getShop58Bonuses(): List<ShopBonusesDataResponse> {
        return bonusService.getShop58Bonuses()
    }

    override suspend fun setShop58Bonuses(request: ShopBonusesRequest?): Any {
        return bonusService.setShop58Bonuses(request)
    }

    override suspend fun setChampionship(championshipType: ChampionshipType?): TicketOperationResult? {
        return null
    }

    override suspend fun loadTicketHistory(ticketCode: String): SportcastGetPellaDexMarketDetailResponse? {
        return sportcastService.getPellaDexSubMarkets(ticketCode)
    }

    /**
     * IGNORE when nothing is stored, which toOddsChangePolicy turns into REJECT at accept time.
     */
    override fun getChangesHandling(): ChangesHandlingType {
        return persistentData.getChangesHandlingType() ?: ChangesHandlingType.IGNORE
    }

    // JalvedorRepository's members by the interface's names, each over the member above that does the same work.
    override fun clearPending() = clearTicketState()

    /**
     * Exposes the accept flow as a plain Flow, so collectors read it without the write methods.
     */
    override fun observeJalvedorUpdates(): Flow<SendingState?> = acceptStatus

    override fun observeSelection(): Flow<List<Int>> = selectedOutcomeIds

    override fun observeTicket(): Flow<TicketData?> = ticketState

    /**
     * Null when no ticket data is held. onTicketFailed, validateBet and clearTicketState put this
     * ticket into acceptStatus.
     */
    override fun getJalvedorSummary(): Ticket? = ticketState.value?.ticket

    /**
     * Clears the four state flows only. The stored betslip id, operationState and the saved ticket
     * in persistentData stay as they are.
     */
    override fun resetState() {
        ticketState.value = null
        jalvedorState.value = null
        acceptStatus.value = null
        jalvedorSummary.value = null
    }

    /**
     * A call with a non-null Double, such as prepareJalvedor's updateStake(10.0), resolves to this
     * overload and sets the stake under the lock. The Double? overload, which drops the stored id
     * and reloads, is chosen only for a nullable argument.
     */
    override suspend fun updateStake(stake: Double): TicketOperationResult? = setBestslipStake(stake)

    override suspend fun changeStake(amount: Double) { setBestslipStake(amount) }

    /**
     * Forwards to changeBetSumGroup, so it runs under the ticket lock.
     */
    override suspend fun calculateReturn(stake: Double, index: Int): TicketOperationResult? = changeBetSumGroup(stake, index)

    override suspend fun setStake(stake: Double): TicketOperationResult? = setBestslipStake(stake)

    /**
     * second reaches addBetLocked as marketId and first as selectId. attributes may be null, and
     * the result is always null.
     */
    override suspend fun addBetWithStake(stake: Double, first: Int, second: Int, attributes: Map<String, Any?>?, ticketKind: TicketKind?): TicketOperationResult? = withContext(ioContext) { addBetLocked(second, first, null, stake, attributes); null }

    /**
     * Forwards to toggleBonus, with ticketId as its key.
     */
    override suspend fun applyPromoCode(code: String, ticketId: String): TicketOperationResult? = toggleBonus(code, ticketId)

    /**
     * Swaps the argument order: ticketId comes first and code is passed as the ticket code.
     */
    override suspend fun loadJalvedorByCode(code: String, ticketId: String): TicketOperationResult? = copyTicket(ticketId, code)

    /** The mode the ticket screen's picker chose becomes the betslip's type at the server. */
    override suspend fun setTicketMode(ticketMode: TicketMode?): TicketOperationResult? {
        ticketMode?.let { setJalvedorType(TicketMappers.toJalvedorType(it)) }
        return null
    }

    override suspend fun loadLatestJalvedor(): TicketOperationResult? = reloadJalvedor()

    override suspend fun prepareTicket(): TicketOperationResult? = refreshJalvedor()

    /**
     * A null response, or an unsuccessful one whose body is null, gives null.
     */
    override suspend fun findTicket(ticketId: String): TicketInfo? = fetchTicketDetailsByKind(kind, ticketId)?.body()

    override suspend fun loadTicketOfKind(ticketKind: TicketKind, ticketId: String): TicketOperationResult? = addBuiltBet(ticketKind, ticketId)

    override suspend fun loadOddsForEvent(eventId: String, first: Int, second: Int): TicketOperationResult? = loadTicket(eventId)

    /**
     * Both request forms call prepareJalvedor, so each one stores the betslip and then sets a
     * stake of 10.0.
     */
    override suspend fun loadTicketRequest(): QrTicketData? = prepareJalvedor()

    override suspend fun reloadTicketRequest(): QrTicketData? = prepareJalvedor()

    override suspend fun setQuickBet(jalvedor: Jalvedor2) = copyTicket(jalvedor)

    /**
     * Replaces the betslip directly. operationState, ticketState and the stored id are not
     * updated, and applyJalvedorResult does not run.
     */
    override suspend fun updateJalvedor(jalvedor: Jalvedor2) {
        jalvedorState.value = jalvedor
    }

    override suspend fun setAutoAccept(enabled: Boolean) {
        autoAccept = enabled
    }

    /**
     * accepted becomes selectGroup's selected flag and index becomes its group index.
     */
    override suspend fun updateOdds(accepted: Boolean, index: Int) = selectGroup(accepted, index) // a system (group) checked

    override suspend fun updateTicketValue(key: String, value: String) {
        toggleBonusLocked(key, value)
    }

    // The helpers the operations above call, over the class's own members.
    private suspend fun loadJalvedorId(): String? = getCurrentJalvedorId()

    /**
     * These four helpers all resolve to getCurrentJalvedorId, so each one can create a betslip
     * when the active slot is empty.
     */
    private suspend fun resolveJalvedorId(): String? = getCurrentJalvedorId()

    private suspend fun getJalvedorId(): String? = getCurrentJalvedorId()

    private suspend fun loadCurrentTicketId(): String? = getCurrentJalvedorId()

    /**
     * Both flags are isEnabled(), so the saved ticket slot and the quickBet field follow the same
     * mode.
     */
    private fun isSecondary(): Boolean = isEnabled()

    private fun isOperationEnabled(): Boolean = isEnabled()

    /**
     * Holds ticketEvents, the same mutex the public wrappers take, for the request and its
     * handling. Calling it from inside a locked body would suspend forever.
     */
    private suspend fun runOperation(type: TicketOperationType, block: suspend () -> Response<Jalvedor2>): Jalvedor2? =
        ticketEvents.withLock { handleJalvedorResult(type, block) }

    private suspend fun mutateTicket(type: TicketOperationType, block: suspend () -> Response<Jalvedor2>): Jalvedor2? =
        runOperation(type, block)

    /**
     * Reads updater on first use, so the Scheduler is built once, when scheduler is first read.
     */
    private val lazyDelegate: Lazy<Scheduler> = lazy { updater }

    /**
     * Starts a first refresh when the repository is built. refresh switches to ioContext and takes
     * the mutex, so it waits behind any locked operation already running.
     */
    init {
        launch(appDispatchers.default) {
            isLoading.collectLatest {
            }
        }
        launch(Dispatchers.IO) {
            refresh(false)
        }
    }

    /** The current jalvedor as a ticket operation, the form the locked ticket changes return. */
    private fun convert2Ticket(event: Boolean = true, max: Boolean = false): TicketOperationResult? =
        applyJalvedorResult(jalvedorState.value, TicketOperationType.REFRESH)

    /**
     * Applies the current betslip again as a REFRESH result, without a request.
     */
    private fun requestUpdate() {
        convert2Ticket()
    }

    /**
     * Takes no lock. copyTicket(Jalvedor2) calls it while holding ticketEvents.
     */
    private suspend fun convert2Jalvedor2(jalvedor: Jalvedor2): Jalvedor2? =
        handleJalvedorResult(TicketOperationType.IMPORT) { copyTicketCall(jalvedor) }

    /**
     * Also uses IMPORT, so its result stores the id and a 404 answer emits
     * IMPORT_TICKET_NOT_ACTIVE.
     */
    private suspend fun copyTicketWithLock3(ticket: QrTicketData): Jalvedor2? = ticketEvents.withLock {
        handleJalvedorResult(TicketOperationType.IMPORT) { copyTicketTemplateCall(ticket) }
    }

    private suspend fun changeBetGroupWithLock1(oddId: Int, newGroup: String): Void? = changeBetGroup(oddId, newGroup)

    /** A leg of the service's ticket as the ticket detail's bet, with the match's live score. */
    private fun BetLeg.mapLeg(miniscoreboard: Miniscoreboard?): Bet = toBet(this, miniscoreboard)

    /** The service's ticket as the ticket detail, with the live scores the call found. */
    private fun JalvedorTicket.findWithoutMiniscoreboards(scoreboards: List<Miniscoreboard>?): TicketInfo =
        mapTicket(this, scoreboards.orEmpty(), null)

    private fun mapCombination(combination: JalvedorCombination): Combination = combination.toCombination()

    /**
     * The JvmName keeps this extension's JVM signature apart from toResult(CombinationResult),
     * which takes the same parameter on the JVM.
     */
    @JvmName("toResultOf")
    private fun CombinationResult.toResult(): Result = toResult(this)

    /**
     * Records the betslip id, or null, together with the type and phase.
     */
    private fun trackOperation(jalvedor: Jalvedor2?, type: TicketOperationType, phase: TicketOperationPhase?) =
        operationTracker.track(jalvedor?.jalvedorId, type, phase)

    /** The operation's result for the analytics report; without a phase it is reported as VALID. */
    private fun createOperationReport(jalvedor: Jalvedor2, type: TicketOperationType, phase: TicketOperationPhase?): TicketOperationResult? =
        buildOperation(jalvedor, type, phase ?: TicketOperationPhase.VALID)

    private fun sendOperationReport(report: TicketOperationResult, accepted: Boolean) = sendTicketAnalytics(report, accepted)

    // The names the locked ticket operations in this package (AddBetLockedAction, RefreshWithLock,
    // SetBetValueLocked, ...) call, over the class's own members.
    internal val jalvedorEvents: MutableStateFlow<JalvedorRepository.JalvedorCall> get() = operationState

    /**
     * Writable views of the private flows. Writes through them change the same state the
     * repository publishes.
     */
    internal val sendingState: MutableStateFlow<BetResultStatus?> get() = acceptStatus

    internal val _loading: MutableStateFlow<Boolean> get() = isLoading

    internal val ticketStorage: TicketSelections? get() = storage

    /**
     * Calls the service directly rather than through getJalvedor. Errors are thrown to the caller
     * instead of becoming a Failure, and no state flow is updated.
     */
    internal suspend fun fetchJalvedorState(): Jalvedor2? =
        getCurrentJalvedorId()?.let { jalvedorService.getJalvedor(it) }

    internal suspend fun currentJalvedorId(): String? = getCurrentJalvedorId()

    /**
     * Takes no lock, so the caller must already hold the mutex, as setJalvedorStakeLocked does.
     * executeJalvedorOperation below follows the same rule.
     */
    internal suspend fun runTicketOperation(type: TicketOperationType, block: suspend () -> Response<Jalvedor2>): Jalvedor2? =
        handleJalvedorResult(type, block)

    internal suspend fun executeJalvedorOperation(
        operationType: TicketOperationType,
        block: suspend () -> Response<Jalvedor2>,
    ): Jalvedor2? = handleJalvedorResult(operationType, block)

    internal suspend fun setStakeRequest(jalvedorId: String, value: Double): Response<Jalvedor2> =
        jalvedorService.setBestslipStake(jalvedorId, value)

    /**
     * The phase is always VALID here. The overload that takes a phase is used for ACCEPTED and
     * failure reports.
     */
    internal fun buildOperation(jalvedor: Jalvedor2, type: TicketOperationType): TicketOperationResult =
        buildOperation(jalvedor, type, TicketOperationPhase.VALID)

    /**
     * The JvmName keeps this extension apart from buildOperation(Jalvedor2, TicketOperationType),
     * which has the same JVM signature.
     */
    @JvmName("buildOperationOf")
    internal fun Jalvedor2.buildOperation(type: TicketOperationType): TicketOperationResult =
        buildOperation(this, type, TicketOperationPhase.VALID)

    /**
     * Both extensions apply the betslip, so each one updates storage, the rate tracker and
     * ticketState as applyJalvedorResult does.
     */
    internal fun Jalvedor2.asTicketOperationResult(opType: TicketOperationType): TicketOperationResult? =
        applyJalvedorResult(this, opType)

    internal fun Jalvedor2.asPaymentTicketOperationResult(opType: TicketOperationType): TicketOperationResult? =
        applyJalvedorResult(this, opType)

    /**
     * Passes no market and accepts null options.
     */
    internal suspend fun addBet(stake: Double, selectId: Int, marketId: Int, options: Map<String, Any>?) {
        addBetLocked(marketId, selectId, null, stake, options)
    }

    /** Reports the added selection to analytics, from the ticket item the operation returned. */
    internal fun trackSelection(oddId: Int, value: Double, result: TicketOperationResult, matchInfo: Map<String, Any?>?) {
        // Nothing falls back when no item matches: the item fields become null, and oddValue is
        // always the value passed in.
        val item = result.ticket?.items?.firstOrNull { it.selectedId == oddId }
        Analytics.trackBetAdded(
            Analytics.BetAddedInfo(
                kind = result.kind,
                selectedId = oddId,
                sportName = item?.sport,
                sportId = item?.sportId?.toString(),
                matchName = item?.name,
                competitionName = item?.competition,
                competitionId = item?.competitionId?.toString(),
                oddValue = value,
                subName = item?.subName,
                eventId = item?.eventId,
            )
        )
    }
}
