/*
 * Keeps ticket state in Kotlin flows and serves a repository interface over the jalvedor, bonus
 * and settings services. State-changing calls, such as refresh, stake and bet-sum changes,
 * built-bet adds and ticket copies, switch to ioContext and then take one shared mutex, so at most
 * one of them runs its Locked helper at a time. Calls that load or store settings, barcodes, bonus
 * details or stored tickets go straight to the services without the lock. Observers read state
 * through the observe methods. clearTicketState moves acceptStatus back to IDLE and starts a
 * refresh after an accepted ticket.
 */
package cz.pelvalin.fortuna.repository

import cz.pelvalin.fortuna.persistence.PersistentData
import cz.pelvalin.fortuna.services.rest.service.JalvedorService
import cz.pelvalin.fortuna.services.rest.service.SportcastService
import cz.pelvalin.fortuna.services.rest.service.TicketService
import cz.pelvalin.fortuna.utils.analytics.Analytics
import fortuna.core.jalvedor.domain.JalvedorRepository
import fortuna.core.jalvedor.domain.JalvedorRepository.JalvedorCall
import fortuna.core.jalvedor.domain.JalvedorRepository.JalvedorErrorResult
import fortuna.core.jalvedor.model.TicketTaskState
import fortuna.core.ticket.data.TicketKind
import melnotro.api.BonusesRepository
import melnotro.jalvedor.JalvedorEnhancementInfo
import app.jalvedor.data.Jalvedor2
import melnotro.betslipmodel.BonusDetail
import app.jalvedor.data.CombinedJalvedorSettingsData
import app.jalvedor.data.OveraskData
import app.jalvedor.data.QrTicketData
import app.jalvedor.data.SendingState
import app.config.AppConfiguration
import app.content.TicketSelections
import melnotro.dispatch.DispatcherProvider
import app.home.JalvedorMapper2
import melnotro.ticket.Ticket
import melnotro.ticket.TicketOperationResult
import melnotro.ticket2.OpeningRateTracker
import app.ticket3.TicketData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * ticketKind defaults to COMBINED and is attached to every analytics event and to the initial
 * operation state. isQuickbet, ticketService and userRepository have no val, so they are
 * constructor parameters only and not fields.
 */
class CombinedJalvedorRepository(
    private val api: DispatcherProvider,
    isQuickbet: Boolean,
    private val jalvedorService: JalvedorService,
    private val bonusService: BonusesRepository,
    ticketService: TicketService,
    userRepository: UserRepository,
    private val pellaDex: AppConfiguration,
    private val persistentData: PersistentData,
    private val storage: TicketSelections,
    private val sportcastService: SportcastService,
    private val analytics: JalvedorMapper2,
    override val ticketKind: TicketKind = TicketKind.COMBINED
) : JalvedorRepository, melnotro.cx.e, CoroutineScope {

    companion object

    private val jalvedorState = MutableStateFlow(Jalvedor2())
    /**
     * This is a read-only view of jalvedorState, returned by observeSlip().
     */
    private val jalvedorStateFlow: StateFlow<Jalvedor2> = jalvedorState
    /**
     * Created with default settings, so it has no replay and no extra buffer: an error emitted
     * while nobody collects observeErrors() is lost, and emit suspends until the current
     * collectors have taken it.
     */
    private val errorEvents = MutableSharedFlow<JalvedorErrorResult>()
    /**
     * Property initializers run in order after the constructor properties are set, so ticketKind
     * already holds its value here.
     */
    private val operationState = MutableStateFlow(JalvedorCall.Loading(ticketKind))
    private val selectedIds = MutableStateFlow<List<String>>(emptyList())
    private val jalvedorFlow = MutableStateFlow<CombinedJalvedorSettingsData?>(null)
    private val isLoading = MutableStateFlow(true)
    private val ticketStateFlow: MutableStateFlow<TicketData?> = MutableStateFlow(null)
    private val ticketState: MutableStateFlow<TicketData?> = MutableStateFlow(null)
    private val jalvedorOptions = MutableStateFlow(OveraskData())
    /**
     * Typed as plain Flow, so callers can collect it but not set it; as a StateFlow underneath,
     * each new collector first gets the current list, which starts empty.
     */
    override val channelIds: Flow<List<Int>> = MutableStateFlow<List<Int>>(emptyList())
    private val betOffers = MutableStateFlow<List<JalvedorEnhancementInfo>>(emptyList())
    private val betBuilders = MutableStateFlow<List<JalvedorEnhancementInfo>>(emptyList())
    /**
     * Two contexts from the same provider: ioContext hosts the locked operations through
     * withContext, while coroutineContext is the scope's context that launch in clearTicketState
     * uses.
     */
    private val ioContext: CoroutineContext = api.newDispatcher()
    override val coroutineContext: CoroutineContext = api.dispatcher()
    /**
     * Guards every Locked helper. A kotlinx.coroutines Mutex is not reentrant, so a Locked helper
     * must not call one of the public locked methods, or it would wait on itself forever.
     */
    private val mutex = Mutex()
    private val acceptStatus = MutableStateFlow<SendingState?>(null)
    private var active = false
    private val broadcaster = OpeningRateTracker()

    /**
     * Null when no TicketData is stored or the stored one has no ticket; clearTicketState copies
     * this value into the IDLE SendingState.
     */
    override val jalvedorSummary: Ticket?
        get() = ticketStateFlow.value?.ticket

    fun readOnlyMode(): String = "RO"

    private fun sendSelectionAnalytics(eventId: Int, newOdds: Double, result: TicketOperationResult?, info: Map<String, Any>?) {
        // Picks the first ticket item whose selectedId equals eventId; with a null result, ticket
        // or item list, matchingItem is null and every field below falls back to the info map.
        val matchingItem = result?.ticket?.items?.firstOrNull { it.selectedId == eventId }

        // Each field prefers the matched item and falls back to a key of info; the casts throw
        // ClassCastException if a key holds a non-String value. For odds, an item odd of "1.85"
        // gives 1.85, while a non-numeric string parses to null and newOdds is used instead.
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
     * ticket?.mode.toString() uses Kotlin's nullable toString, so a result without a ticket
     * reports the string "null" as mode, while the total and items stay null.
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

    override suspend fun refresh(autoAccept: Boolean): Unit = withContext(ioContext) {
        // withContext moves to ioContext first and the lock is taken there; waiting for the lock
        // suspends rather than blocks. The other locked methods follow the same pattern.
        mutex.withLock {
            refreshLocked(autoAccept)
        }
    }

    override suspend fun changeBetSumGroup(betSum: Double, group: Int): TicketOperationResult? = withContext(ioContext) {
        mutex.withLock {
            changeBetSumGroupLocked(betSum, group)
        }
    }

    override suspend fun setBestslipStake(stake: Double): TicketOperationResult? = withContext(ioContext) {
        mutex.withLock {
            setJalvedorStakeLocked(stake)
        }
    }

    /**
     * Unlike the locked operations, this method and the next few run on the caller's context and
     * do not take the mutex, so they can overlap with a locked operation.
     */
    override suspend fun fetchConfig(): CombinedJalvedorSettingsData {
        return jalvedorService.loadJalvedorSettingsUserLimits()
    }

    override suspend fun checkBarcode(barcode: String) {
        jalvedorService.confirmStakeRestriction(barcode)
    }

    override suspend fun getBonusDetail(bonusId: String): BonusDetail {
        // Fails with IllegalStateException when no jalvedor id is available, before the bonus
        // service is called.
        val jalvedorId = getJalvedorId() ?: throw IllegalStateException("Jalvedor id is null")
        return bonusService.getBonusDetail(jalvedorId, bonusId)
    }

    override suspend fun prepareJalvedor(): QrTicketData? {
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

    override suspend fun addBuiltBet(kind: TicketKind, ticketId: String?): TicketOperationResult? = withContext(ioContext) {
        mutex.withLock {
            addBuiltBetLocked(ticketId)
        }
    }

    override suspend fun refreshJalvedor(): TicketOperationResult? {
        return null
    }

    override suspend fun copyTicket(ticketId: String, ticketCode: String): TicketOperationResult? = withContext(ioContext) {
        mutex.withLock {
            copyTicketLocked(ticketId)
        }
    }

    override suspend fun loadJalvedor(): TicketOperationResult? {
        return null
    }

    override suspend fun setSelectionEnabled(eventId: String, enabled: Boolean) {
    }

    override fun setTaskState(state: TicketTaskState) {

    }

    /**
     * Returns betBuilders, not betOffers. observeResults below returns ticketState, a separate
     * flow from ticketStateFlow, which backs jalvedorSummary.
     */
    override fun observeJalvedorUpdates(): MutableStateFlow<List<JalvedorEnhancementInfo>> = betBuilders
    override fun observeSlip(): StateFlow<Jalvedor2> = jalvedorStateFlow
    override fun observeResults(): MutableStateFlow<TicketData?> = ticketState
    override fun observeLoading(): MutableStateFlow<Boolean> = isLoading
    override fun observeErrors(): MutableSharedFlow<JalvedorErrorResult> = errorEvents

    override suspend fun loadTicket(ticketId: String?): TicketOperationResult? {
        return null
    }

    // Resets a failed or accepted ticket back to the idle state
    override fun clearTicketState() {
        // This local shadows the acceptStatus property, which is why the writes below go through
        // this@CombinedJalvedorRepository; the check uses this single read.
        val acceptStatus = acceptStatus.value
        // Only ERROR and REJECTED go straight back to IDLE, and they keep the stored jalvedor id.
        // ACCEPTED is handled below, and every other state is left as it is.
        if (acceptStatus?.state in listOf("ERROR", "REJECTED")) {
            // The write runs in a new coroutine of this scope, so it may land after
            // clearTicketState has returned.
            launch {
                this@CombinedJalvedorRepository.acceptStatus.value =
                    SendingState("IDLE", "ACCEPT", null, jalvedorSummary, null)
            }
        } else {
            // Re-reads the property instead of reusing the local. Example: with state ACCEPTED,
            // the stored id is cleared first, then IDLE is set and refresh(false) runs.
            val value = this@CombinedJalvedorRepository.acceptStatus.value
            if (value?.state == "ACCEPTED") {
                // Clears the stored quickbet or regular jalvedor id before the refresh below, so
                // that refresh runs without the accepted jalvedor's id.
                if (isEnabled()) {
                    persistentData.setQuickbetJalvedorId(null)
                } else {
                    persistentData.setCurrentJalvedorId(null)
                }
                // refresh suspends, so it has to run inside a coroutine. IDLE is set first, so
                // observers see IDLE before refresh switches to ioContext and waits for the mutex.
                launch {
                    this@CombinedJalvedorRepository.acceptStatus.value =
                        SendingState("IDLE", "ACCEPT", null, jalvedorSummary, null)
                    refresh(false)
                }
            }
        }
    }

    /**
     * Like the other Locked helpers below, it is private and reached only through its public
     * wrapper, so it runs on ioContext with the mutex held.
     */
    private fun copyTicketLocked(ticketId: String): TicketOperationResult? = null

    private fun setJalvedorStakeLocked(amount: Double): TicketOperationResult? = null

    private fun changeBetSumGroupLocked(betSum: Double, group: Int): TicketOperationResult? = null

    private fun addBuiltBetLocked(builtBet: String?): TicketOperationResult? = null

    /**
     * Runs with the mutex held and is reached from refresh, including the refresh that
     * clearTicketState starts after an accepted ticket.
     */
    private fun refreshLocked(autoAccept: Boolean) {

    }
}
