/*
 * Submits a bet ticket to a remote service, polls its status until it settles, and publishes the
 * progress to shared observable holders. checkBetAllowed checks that the user is logged in and the
 * ticket is not empty, marks the accept state as unresolved, records analytics and a counter, and
 * submits with an odds-change policy taken from changesHandling. It then hands the response to
 * validateBet. Stake and channel updates go through runOperation on the io dispatcher. The three
 * holders ticketState, jalvedorSummary and acceptStatus are read or written here.
 */
package cz.pelvalin.fortuna.repository

import cz.pelvalin.fortuna.persistence.PersistentData
import cz.pelvalin.fortuna.services.rest.service.JalvedorService
import cz.pelvalin.fortuna.services.rest.service.SportcastService
import cz.pelvalin.fortuna.utils.analytics.Analytics
import app.jalvedor.data.Jalvedor2
import melnotro.jalvedor.JalvedorCombination
import app.jalvedor.data.OveraskData
import app.jalvedor.data.SendingState
import app.contracts.SupportableMarketRepository
import app.home.JalvedorMapper2
import app.ticket3.TicketData
import melnotro.dispatch.DispatcherProvider
import melnotro.d00.i
import melnotro.ticket.Combination
import melnotro.ticket.TicketOperationResult

import fortuna.core.jalvedor.data.TerminalChannel
import fortuna.core.jalvedor.domain.JalvedorRepository
import fortuna.core.jalvedor.model.ChangesHandlingType
import fortuna.core.jalvedor.model.jalvedor.OddsChangePolicy
import fortuna.core.jalvedor.model.jalvedor.OveraskStatus
import fortuna.core.jalvedor.model.jalvedor.PaymentType
import fortuna.core.ticket.data.OperationState
import fortuna.core.ticket.data.PaymentKind
import fortuna.core.ticket.data.TicketOperationPhase
import fortuna.core.ticket.data.TicketOperationType

import melnotro.a00.j0

import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * The constructor parameter named analytics is the JalvedorMapper2 that buildOperation uses to map
 * a Jalvedor2 into the ticket of an operation result.
 */
@Suppress("LargeClass")
class CombinedJalvedorRepository(
    private val api: DispatcherProvider,
    private val jalvedorService: JalvedorService,
    private val userRepository: UserRepository,
    private val persistentData: PersistentData,
    private val sportcastService: SportcastService,
    private val analytics: JalvedorMapper2,
    private val ticketState: i<TicketData?>,
    private val jalvedorSummary: i<OveraskData?>,
    private val acceptStatus: i<SendingState?>,
) : JalvedorRepository,
    SupportableMarketRepository,
    j0 {

    /**
     * Returns true only after a pass sees ACCEPT_SUCCESS. OK or PENDING with a status id keeps
     * polling, and each round waits 2000 ms, fetches by id and publishes the result to
     * jalvedorSummary. Null and the failure statuses call onTicketFailed and stop. A status caught
     * by else leaves isPolling unchanged, so it ends the loop on the first pass but keeps polling
     * after a poll.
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
                    // Resets the state and refreshes the overview before ACCEPTED is published
                    // with the summary. The accept analytics event is sent only when the data
                    // carries a jalvedor.
                    resetState()
                    userRepository.forceOverviewRefresh()
                    acceptStatus.value = SendingState("ACCEPTED", "ACCEPT", null, getJalvedorSummary(), null, false)
                    data?.jalvedor?.let {
                        sendTicketAnalytics(
                            buildOperation(it, TicketOperationType.ACCEPT, TicketOperationPhase.ACCEPTED),
                            true
                        )
                    }
                }
                OveraskStatus.OK,
                OveraskStatus.PENDING -> {
                    // Without an id, onTicketFailed runs but isPolling is not changed. After a
                    // poll it stays true, the fetch below yields null, and the next pass stops
                    // through the failure branch.
                    if (data?.overaskStatusId != null) {
                        isPolling = true
                    } else {
                        onTicketFailed(this, data)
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
                    onTicketFailed(this, data)
                    isPolling = false
                }
                else -> Unit
            }
            if (isPolling) {
                delay(2000L)
                val statusId = data?.overaskStatusId
                // A missing status id turns data into null, and that null is also written to
                // jalvedorSummary.
                data = if (statusId != null) jalvedorService.getStatus(statusId) else null
                jalvedorSummary.value = data
            }
        } while (isPolling)
        return isAccepted
    }

    /**
     * The combination result is converted through toResult only when it is non-null. Otherwise the
     * Combination gets a null result.
     */
    private fun JalvedorCombination.toCombination(): Combination =
        Combination(name, stake, odd, winning, combinationResult?.toResult())

    override suspend fun setBetAmount(amount: Double, position: Int, allin: Boolean) {
        // Without a resolvable jalvedor id, the stake update is silently skipped.
        val jalvedorId = resolveJalvedorId() ?: return
        // Tags the call as SET_BET_VALUE for runOperation. The service call itself runs on api.io.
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
     * UPWARD maps to ACCEPT_UP and TOLERATE maps to ACCEPT_ALL. Every other handling type falls
     * back to REJECT.
     */
    private fun ChangesHandlingType.toOddsChangePolicy(): OddsChangePolicy = when (this) {
        ChangesHandlingType.UPWARD -> OddsChangePolicy.ACCEPT_UP
        ChangesHandlingType.TOLERATE -> OddsChangePolicy.ACCEPT_ALL
        else -> OddsChangePolicy.REJECT
    }

    /**
     * Combines the current ticket kind and operation-enabled flag with the mapped ticket. The
     * state defaults to null, so the accept event sent by validateBet carries no state.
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
        val ticket = analytics.map(jalvedor)
        return TicketOperationResult(
            ticket = ticket,
            state = state,
            phase = phase,
            jalvedorId = jalvedorId,
            type = type,
            kind = kind,
            isOperationEnabled = isEnabled,
        )
    }

    override suspend fun setChannel(channel: TerminalChannel) {
        // Without a resolvable jalvedor id, the channel change is silently skipped.
        val jalvedorId = resolveJalvedorId() ?: return
        // Tags the call as CHANGE_CHANNEL for runOperation, with the service call on the io
        // dispatcher.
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
     * Returns false when the user is not logged in, when the ticket is null or empty, or when no
     * jalvedor id resolves. Otherwise the result is whatever validateBet decides for the submit
     * response.
     */
    override suspend fun checkBetAllowed(token: String, isSpinningWheel: Boolean): Boolean {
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

        // The counter is incremented before submitting, so it also counts submissions that later
        // fail.
        persistentData.incrementTicketAcceptedCount()
        val nickname = userRepository.nickname

        val result = jalvedorService.submit(nickname, jalvedorId, changesHandling.toOddsChangePolicy())
        return validateBet(result)
    }

    /**
     * ACCOUNT and CASH both map to CREDIT, and LOYALTY_POINTS maps to POINTS. Any other payment
     * type becomes UNSUPPORTED.
     */
    private fun PaymentType.toPaymentKind(): PaymentKind = when (this) {
        PaymentType.ACCOUNT,
        PaymentType.CASH,
        -> PaymentKind.CREDIT

        PaymentType.LOYALTY_POINTS -> PaymentKind.POINTS
        else -> PaymentKind.UNSUPPORTED
    }

    companion object
}
