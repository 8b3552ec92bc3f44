/*
 * Keeps a betting ticket and its related settings in sync for the jalvedor screens. Mutating calls
 * switch to ioContext, change the ticket held by storage inside ticketEvents.withLock, and then
 * hand off to convert2Ticket or requestUpdate. Lookup calls go straight to the REST services, the
 * bonus repository or persistent settings, with no caching here. Observers get the flows passed
 * into the constructor, so this class shares that state with whoever created it.
 */
package cz.pelvalin.fortuna.repository

import cz.pelvalin.fortuna.model.ticket.Scheduler
import cz.pelvalin.fortuna.persistence.PersistentData
import cz.pelvalin.fortuna.services.rest.service.JalvedorService
import cz.pelvalin.fortuna.services.rest.service.SportcastService
import cz.pelvalin.fortuna.services.rest.service.TicketService
import fortuna.core.jalvedor.domain.JalvedorRepository
import fortuna.core.jalvedor.model.ChangesHandlingType
import fortuna.core.odds.data.SupportableMarket
import fortuna.core.ticket.data.ChampionshipType
import fortuna.core.ticket.data.PaymentKind
import fortuna.core.ticket.data.TicketKind
import fortuna.core.ticket.data.TicketSource
import melnotro.api.BonusesRepository
import melnotro.jalvedor.Balances
import app.jalvedor.data.Jalvedor2
import app.jalvedor.data.CombinedJalvedorSettingsData
import app.jalvedor.data.OveraskData
import app.jalvedor.data.QrTicketData
import app.jalvedor.data.SendingState
import app.jalvedor.data.ShopBonusesDataResponse
import melnotro.jalvedor.ShopBonusesRequest
import app.config.AppConfiguration
import app.content.TicketSelections
import app.contracts.SupportableMarketRepository
import melnotro.dispatch.DispatcherProvider
import app.home.JalvedorMapper2
import melnotro.sportcast.SportcastGetPellaDexMarketDetailResponse
import melnotro.ticket.TicketOperationResult
import ticket.SsbtJalvedor
import ticket.TicketInfo
import app.ticket3.TicketData
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * Implements the jalvedor, supportable-market and coroutine-scope contracts. Every ticket mutation
 * switches to ioContext and runs under the ticketEvents mutex, so changes to the stored ticket
 * apply one at a time.
 */
class CombinedJalvedorRepository(
    val api: DispatcherProvider,
    val enabled: Boolean,
    val jalvedorService: JalvedorService,
    val bonusService: BonusesRepository,
    val ticketService: TicketService,
    val userRepository: UserRepository,
    val pellaDex: AppConfiguration,
    val persistentData: PersistentData,
    val storage: TicketSelections,
    val sportcastService: SportcastService,
    val analytics: JalvedorMapper2,
    val jalvedorState2: StateFlow<JalvedorRepository.JalvedorCall?>,
    val selectedIds: MutableStateFlow<MutableList<String>>,
    val jalvedorFlow: MutableStateFlow<CombinedJalvedorSettingsData?>,
    val ticketState: MutableStateFlow<TicketData?>,
    val jalvedorSummary: MutableStateFlow<OveraskData?>,
    val jalvedorOptions: MutableStateFlow<OveraskData?>,
    val ioContext: CoroutineContext,
    val scopeContext: CoroutineContext,
    val acceptStatus: MutableStateFlow<SendingState?>,
    val lazyDelegate: Lazy<Any>
) : JalvedorRepository, SupportableMarketRepository, CoroutineScope {

    companion object

    /**
     * Coroutines launched from this repository as a scope run on scopeContext, while each suspend
     * mutation below moves to ioContext for its own duration.
     */
    final override val coroutineContext: CoroutineContext
        get() = scopeContext

    /**
     * Each read unwraps lazyDelegate. Its value must be a Scheduler, or the cast throws
     * ClassCastException.
     */
    val scheduler: Scheduler
        get() = lazyDelegate.value as Scheduler

    override fun getCurrentTicketId(): String {
        // The id comes from userRepository, not from the ticket in storage or from ticketState.
        return userRepository.buildAgreementReference()
    }

    override suspend fun loadJalvedorFrom(source: TicketSource): TicketOperationResult? {
        return null
    }

    /**
     * The stored ticket changes before convert2Ticket runs, so the conversion sees the toggled
     * bonus. The value of the withLock block becomes the result of withContext, so the caller gets
     * convert2Ticket's result.
     */
    override suspend fun toggleBonus(code: String, key: String): TicketOperationResult? = withContext(ioContext) {
        ticketEvents.withLock {
            storage.getTicket().toggleBonus(code, key)
            convert2Ticket()
        }
    }

    override suspend fun loadTickets(kind: TicketKind, page: Int, isRefresh: Boolean): TicketOperationResult? {
        return null
    }

    override suspend fun reloadJalvedor(): TicketOperationResult? {
        return null
    }

    /**
     * Follows the same pattern as toggleBonus: the change, then the conversion, both under the
     * lock, with the conversion's result returned.
     */
    override suspend fun setPaymentKind(paymentKind: PaymentKind?): TicketOperationResult? = withContext(ioContext) {
        ticketEvents.withLock {
            storage.getTicket().setPaymentKind(paymentKind)
            convert2Ticket()
        }
    }

    /**
     * Arguments are forwarded by position: selectionId becomes addBet's selectId and eventId
     * becomes its marketId.
     */
    override suspend fun submitMarketBet(stake: Double, selectionId: Int, eventId: Int, options: Map<String, Any>, market: SupportableMarket) {
        addBet(stake, selectionId, eventId, options, market)
    }

    /**
     * This overload takes ticketEvents here, so convert2Jalvedor2 cannot interleave with other
     * ticket edits.
     */
    override suspend fun copyTicket(jalvedor: Jalvedor2) {
        withContext(ioContext) {
            ticketEvents.withLock {
                convert2Jalvedor2(jalvedor)
            }
        }
    }

    /**
     * Forwards to removeBet by position: selectionId becomes selectId and oddId becomes marketId.
     */
    override suspend fun updateMarketSelection(selectionId: Int, oddId: Int, market: SupportableMarket) {
        removeBet(selectionId, oddId, market)
    }

    /**
     * Unlike toggleBonus, this ends with requestUpdate and returns Unit. Note that addSelection
     * takes marketId before selectId.
     */
    override suspend fun addBet(stake: Double, selectId: Int, marketId: Int, options: Map<String, Any>, market: SupportableMarket): Unit = withContext(ioContext) {
        ticketEvents.withLock {
            storage.getTicket().addSelection(stake, marketId, selectId, market, options)
            requestUpdate()
        }
    }

    override suspend fun removeBet(selectId: Int, marketId: Int, market: SupportableMarket): Unit = withContext(ioContext) {
        ticketEvents.withLock {
            storage.getTicket().removeSelection(marketId, selectId)
            requestUpdate()
        }
    }

    /**
     * Uses the addSelection overload without a market. The locked block's value is discarded, so
     * the caller gets null in every case.
     */
    override suspend fun addBetExclusively(stake: Double, selectId: Int, marketId: Int, options: Map<String, Any>, kind: TicketKind): JalvedorRepository.JalvedorCall? = withContext(ioContext) {
        ticketEvents.withLock {
            storage.getTicket().addSelection(stake, marketId, selectId, options)
            convert2Ticket(event = false)
        }
        return@withContext null
    }

    /**
     * This is the only mutation here that passes max = true to convert2Ticket.
     */
    override suspend fun setBetValue(stake: Double): TicketOperationResult? = withContext(ioContext) {
        ticketEvents.withLock {
            storage.getTicket().setStake(stake)
            convert2Ticket(max = true)
        }
    }

    // Only takes and releases the ticket lock.
    override suspend fun changeCombination(stake: Double, selectionId: Int): Nothing? = withContext(ioContext) {
        ticketEvents.withLock { null }
    }

    /**
     * Returns the injected flow itself. As a StateFlow, it gives each new collector the current
     * value at once.
     */
    override fun observeJalvedorResult(): StateFlow<JalvedorRepository.JalvedorCall?> {
        return jalvedorState2
    }

    // Only takes and releases the ticket lock.
    override suspend fun clear(): Nothing? = withContext(ioContext) {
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

    /**
     * acceptStatus is exposed only as Flow, so callers cannot write to it through this return
     * type.
     */
    override fun observeJalvedorUpdates(): Flow<SendingState?> {
        return acceptStatus
    }

    /**
     * This and the next two lookups hand back the raw Retrofit Response, so callers must check the
     * HTTP status themselves. No ticket state is touched.
     */
    override suspend fun requestTicketDetails(ticketCode: String?, user: String): Response<SsbtJalvedor> {
        return ticketService.checkSsbtJalvedor(ticketCode, user)
    }

    override suspend fun fetchTicketDetailsByKind(kind: TicketKind, ticketCode: String?): Response<TicketInfo> {
        return ticketService.getTicketInfo(kind, ticketCode)
    }

    override suspend fun fetchTicketByCode(ticketCode: String?): Response<SsbtJalvedor> {
        return ticketService.getSsbtJalvedorDetail(ticketCode)
    }

    override suspend fun cancelJalvedor(
        ticketCode: String?,
        user: String
    ): JalvedorRepository.JalvedorCancellationResult {
        return JalvedorRepository.JalvedorCancellationResult.ERROR
    }

    /**
     * The settings are fetched fresh on each call. This method does not write them into
     * jalvedorFlow.
     */
    override suspend fun fetchRequestConfig(): CombinedJalvedorSettingsData {
        return jalvedorService.loadJalvedorSettingsLimits()
    }

    /**
     * Callers get the mutable flow itself, so anything they write is seen by every observer of
     * jalvedorOptions.
     */
    override fun observeBets(): MutableStateFlow<OveraskData?> {
        return jalvedorOptions
    }

    override suspend fun removeTicket(ticketCode: String) {
        // Only the remote call is made. Storage and the shared flows are left unchanged here.
        jalvedorService.rejectStakeRestriction(ticketCode)
    }

    override suspend fun loadBalances(): Balances {
        return jalvedorService.loadBalances()
    }

    override fun isSelected(outcomeId: Int): Boolean {
        // Returns false when ticketState holds null or its ticket is null, instead of throwing.
        return ticketState.value?.ticket?.hasSelectedOdd(outcomeId) ?: false
    }

    /**
     * This overload does not take ticketEvents within this method. It runs copyTicketWithLock3 on
     * ioContext and leaves any locking to that call.
     */
    override suspend fun copyTicket(ticket: QrTicketData) {
        withContext(ioContext) {
            copyTicketWithLock3(ticket)
        }
    }

    /**
     * Fixed at construction. Nothing in this class changes it.
     */
    fun isEnabled() = enabled

    /**
     * The arguments are passed on in a different order: type first, then eventId.
     */
    override suspend fun changeBetGroup(eventId: String, type: Int, marketId: Int) = withContext(ioContext) {
        changeBetGroupWithLock1(type, eventId)
    }

    override suspend fun getShop58Bonuses(): List<ShopBonusesDataResponse> {
        return bonusService.getShop58Bonuses()
    }

    override suspend fun setShop58Bonuses(request: ShopBonusesRequest?): Any {
        return bonusService.setShop58Bonuses(request)
    }

    override suspend fun loadChampionshipBets(paymentKind: ChampionshipType?): TicketOperationResult? {
        return null
    }

    override suspend fun loadTicketHistory(ticketCode: String): SportcastGetPellaDexMarketDetailResponse {
        return sportcastService.getPellaDexSubMarkets(ticketCode)
    }

    override fun getChangesHandling(): ChangesHandlingType {
        // When no handling type is stored, the method falls back to IGNORE.
        return persistentData.getChangesHandlingType() ?: ChangesHandlingType.IGNORE
    }

}
