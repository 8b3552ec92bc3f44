package cz.pelvalin.fortuna.repository

import app.config.AppConfiguration
import app.content.TicketSelections
import app.contracts.SupportableMarketRepository
import app.home.JalvedorMapper2
import app.ticket3.TicketData
import cz.pelvalin.fortuna.model.ticket.Scheduler
import cz.pelvalin.fortuna.persistence.PersistentData
import cz.pelvalin.fortuna.services.rest.service.JalvedorService
import cz.pelvalin.fortuna.services.rest.service.SportcastService
import cz.pelvalin.fortuna.services.rest.service.TicketService
import fortuna.core.jalvedor.domain.JalvedorRepository
import fortuna.core.ticket.data.TicketKind
import fortuna.core.ticket.data.TicketOperationType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import melnotro.api.BonusesRepository
import melnotro.dispatch.DispatcherProvider
import melnotro.ticket.Ticket
import melnotro.ticket.TicketOperationResult

/**
 * The betslip of one kind (main, live, e-games) when the combined betslip does not serve every
 * kind. The betslip calls themselves are those of the combined repository, run for this kind and
 * mode; this class adds the live-operation state that the legacy ticket screens read.
 */
class TicketRepository private constructor(
    val ticketService: TicketService,
    val kind: TicketKind,
    val liveMode: Boolean,
    private val delegate: CombinedJalvedorRepository,
) : JalvedorRepository by delegate, SupportableMarketRepository by delegate {

    constructor(
        appDispatchers: DispatcherProvider,
        kind: TicketKind,
        liveMode: Boolean,
        selections: TicketSelections?,
        jalvedorService: JalvedorService,
        bonusesService: BonusesRepository,
        ticketService: TicketService,
        userRepository: UserRepository,
        configuration: AppConfiguration,
        persistentData: PersistentData,
        sportcastService: SportcastService,
        toTicket: JalvedorMapper2,
    ) : this(
        ticketService,
        kind,
        liveMode,
        CombinedJalvedorRepository(
            appDispatchers,
            liveMode,
            jalvedorService,
            bonusesService,
            ticketService,
            userRepository,
            configuration,
            persistentData,
            selections,
            sportcastService,
            toTicket,
            kind,
        ),
    )

    /** Whether the ticket's events are being watched (set from the live socket). */
    val eventsState = MutableStateFlow(false)

    /** The betsys id of the first message of the last live operation. */
    var lastBetSysId: String? = null

    private val pending = MutableStateFlow(false)

    val scheduler: Scheduler get() = delegate.scheduler

    val ticketDataFlow: Flow<TicketData?> get() = delegate.observeResults()


    /** Marks the ticket as waiting for a confirmation the user started elsewhere. */
    fun markPending() {
        pending.value = true
    }

    /** Runs one live operation on the ticket and returns its result. */
    suspend fun performDelegate(
        type: TicketOperationType,
        ticketId: String,
        transactionId: String?,
        cancelExpired: Boolean,
        acceptOtp: Boolean,
    ): TicketOperationResult {
        val transaction = transactionId.orEmpty()
        val response = when (type) {
            TicketOperationType.RESOLVE -> ticketService.resolveTicket(kind, ticketId, transaction)
            else -> ticketService.accept(kind, ticketId, transaction, delegate.getChangesHandling())
        }
        return response?.body() ?: TicketOperationResult(ticketId = ticketId, operationType = type, kind = kind)
    }

    /** Ends the pending state once an operation reached a phase. */
    fun trackPhase(result: TicketOperationResult) {
        if (result.phase != null) pending.value = false
    }

    override fun isSelected(outcomeId: Int): Boolean = delegate.isSelected(outcomeId)

    fun clearStoredStateDelegate() {
        delegate.clearPending()
    }
}
