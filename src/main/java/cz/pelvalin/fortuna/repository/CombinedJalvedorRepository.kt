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
import melnotro.jalvedor.BetResultStatus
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
import melnotro.tracking.OperationTracker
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

class CombinedJalvedorRepository(
    private val appDispatchers: DispatcherProvider,
    private val enabled: Boolean,
    private val jalvedorService: JalvedorService,
    private val bonusesService: BonusesRepository,
    private val ticketService: TicketService,
    private val userRepository: UserRepository,
    private val configuration: AppConfiguration,
    private val persistentData: PersistentData,
    private val storage: TicketSelections?,
    private val sportcastService: SportcastService,
    private val toTicket: JalvedorMapper2,
    override val kind: TicketKind
) : JalvedorRepository, SupportableMarketRepository, CoroutineScope {

    companion object

    private val jalvedorState = MutableStateFlow<Jalvedor2?>(null)

    override val jalvedorFlow: StateFlow<Jalvedor2?> = jalvedorState

    /**
     * With no replay or buffer, an error emitted while nothing is collecting is dropped.
     */
    override val errorEvents = MutableSharedFlow<JalvedorRepository.JalvedorErrorResult>()

    private val operationState =
        MutableStateFlow<JalvedorRepository.JalvedorCall>(JalvedorRepository.JalvedorCall.Completed)

    override val jalvedorState2: StateFlow<JalvedorRepository.JalvedorCall> = operationState

    override val selectedIds = MutableStateFlow<List<String>>(emptyList())

    override val jalvedorFlow2 = MutableStateFlow<CombinedJalvedorSettingsData?>(null)

    override val isLoading = MutableStateFlow(false)

    private val ticketState = MutableStateFlow<TicketData?>(null)

    override val ticketStateFlow: MutableStateFlow<TicketData?> = ticketState

    private val jalvedorSummary = MutableStateFlow<OveraskData?>(null)

    override val jalvedorFlow3: MutableStateFlow<OveraskData?> = jalvedorSummary

    /**
     * Emits an empty list while there is no ticket.
     */
    override val channelIds: Flow<List<Int>> = ticketStateFlow
        .map { it?.channelIds.orEmpty() }

    private val betBuilders = MutableStateFlow<List<JalvedorEnhancementInfo>?>(null)

    override val jalvedorFlow4: MutableStateFlow<List<JalvedorEnhancementInfo>?> = betBuilders

    private val ticketCoroutineContext: CoroutineContext = MonitoredExecutorService { _: Int ->
        runBlocking(appDispatchers.ticket) {
        }
    }.asCoroutineDispatcher()

    /**
     * SupervisorJob keeps a failure in one launched coroutine from cancelling the scope or its
     * other children. Anything launched without its own dispatcher runs on ticketCoroutineContext.
     */
    override val coroutineContext: CoroutineContext =
        ticketCoroutineContext + SupervisorJob()

    /**
     * This Mutex is not reentrant, so a coroutine that already holds it and locks it again
     * suspends forever.
     */
    private val jalvedorIdFlow = Mutex()

    private val acceptStatus = MutableStateFlow<BetResultStatus?>(null)

    private val updater by lazy {
        // a non-positive configured period falls back to 8 seconds
        val period = configuration.getTicketActualizePeriod(kind).takeIf { it > 0 } ?: 8000
        Scheduler(period) {
        }
    }

    private var autoAccept = true

    private val operationTracker = OperationTracker()

    init {
        launch(appDispatchers.default) {
            // collectLatest cancels the block still running for the previous value whenever
            // isLoading changes.
            isLoading.collectLatest {
            }
        }
        // The first refresh runs in the background on IO, so construction does not wait for the
        // network.
        launch(Dispatchers.IO) {
            refreshJalvedor(false)
        }
    }

    private fun onTicketFailed(result: OveraskData?) {
        Analytics.trackEvent("ticket_failed")
        trackOperation(
            result?.jalvedor,
            type = TicketOperationType.ACCEPT,
            phase = null
        )
        // acceptStatus takes the summary as it is when the failure is handled.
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

    override suspend fun selectGroup(selected: Boolean, groupIndex: Int) {
        // With no jalvedor id, the group change is skipped silently and no operation is run or
        // tracked.
        val jalvedorId = loadJalvedorId() ?: return
        runOperation(TicketOperationType.CHANGE_TYPE) {
            jalvedorService.selectGroup(jalvedorId, selected, groupIndex)
        }
    }

    suspend fun clearJalvedor() {
        // Primary and secondary tickets are stored separately, so only the store for this
        // repository's ticket is cleared.
        if (isSecondary()) {
            persistentData.saveSecondaryTicket(null)
        } else {
            persistentData.saveTicket(null)
        }
        ticketState.value = null
        jalvedorState.value = null
        acceptStatus.value = null
        jalvedorSummary.value = null
        // The refresh runs only after the stored ticket and every in-memory state have been reset.
        refreshJalvedor(false)
    }

    override suspend fun setMode(mode: TicketMode): Nothing = withContext(ticketCoroutineContext) {
        jalvedorIdFlow.withLock {
            TODO()
        }
    }
}
