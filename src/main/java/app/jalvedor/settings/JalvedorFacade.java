/*
 * Thin facade over one JalvedorRepository for the betslip screens. The constructor reads three
 * state flows from the repository once and keeps them, so each flow getter returns the same object
 * on every call. Most other methods take a Continuation and call one repository operation, either
 * directly or through another facade method. Those typed to Unit return the suspension marker when
 * the repository suspends and Unit otherwise; the rest hand back the repository's result as is. No
 * other state is held, so after construction the calls need no particular order.
 */
package app.jalvedor.settings;

import fortuna.core.jalvedor.data.TerminalChannel;
import fortuna.core.jalvedor.domain.JalvedorRepository;
import fortuna.core.jalvedor.model.ChangesHandlingType;
import fortuna.core.jalvedor.model.jalvedor.JalvedorType;
import fortuna.core.odds.data.SupportableMarket;
import fortuna.core.ticket.data.PaymentKind;

import melnotro.jalvedor.BalanceData;
import app.jalvedor.data.Jalvedor2;
import app.jalvedor.data.CombinedJalvedorSettingsData;
import app.jalvedor.data.Leg;
import app.jalvedor.data.OveraskData;
import app.jalvedor.data.QrTicketData;
import app.jalvedor.data.Selection;
import app.jalvedor.data.SelectionDetail;
import ticket.TicketInfo;
import melnotro.betslipmodel.ShopBonusesData;
import app.ticket3.TicketData;
import kotlinx.coroutines.flow.Flow;
import app.jalvedor.data.ShopBonusesDataResponse;

import kotlinx.coroutines.flow.StateFlow;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import melnotro.ticket.TicketOperationResult;
import kotlin.Unit;

import java.util.List;

public final class JalvedorFacade {


    /**
     * The only collaborator; every method reads from it or delegates to it.
     */
    public final JalvedorRepository repository;
    /**
     * Taken from observeSlip in the constructor; getSelectionFlow and getJalvedorFlow both return
     * this one object.
     */
    public final StateFlow<Jalvedor2> selectionFlow;
    /**
     * Taken from observeJalvedorResult once; getRepositoryStateFlow returns it without asking the
     * repository again.
     */
    public final StateFlow<JalvedorRepository.JalvedorCall> repositoryStateFlow;
    /**
     * Taken from observeBets once and exposed through getJalvedorStateFlow.
     */
    public final StateFlow<OveraskData> jalvedorStateFlow;


    /** Constructor for JalvedorFacade */
    public JalvedorFacade(JalvedorRepository jalvedorRepository) {
        // A null argument throws here, before any field is set, and the message names the
        // parameter "repository".
        Intrinsics.checkNotNullParameter(jalvedorRepository, "repository");
        this.repository = jalvedorRepository;
        // The flows are captured at construction, so all three must already be available from the
        // repository when the facade is built.
        this.selectionFlow = repository.observeSlip();
        this.repositoryStateFlow =  repository.observeJalvedorResult();
        this.jalvedorStateFlow =  repository.observeBets();
    }

    // Loads odds for the leg'StateFlow selection; null when the leg has no selection id
    public Object loadSelectionDetails(String eventId, Leg leg, Continuation<? super TicketOperationResult> continuation) {
        // Null-safe chain from leg to selection id. Example: a leg with no selection gives
        // selection null, then detail null, then selectionId null, so the method returns null
        // without calling the repository. With an id of 12 it calls loadOddsForEvent(eventId, 12,
        // 0, continuation).
        Selection selection = leg.getSelection();
        SelectionDetail detail = selection != null ? selection.getSelection() : null;
        Number selectionId = detail != null ? detail.getSelectionId() : null;
        // A null result is neither the suspension marker nor a TicketOperationResult, so callers
        // must handle null as the "no selection id" case.
        return selectionId != null ?
                repository.loadOddsForEvent(eventId,
                        selectionId.intValue(), 0, continuation)
                : null;
    }

    // Change the changes handling type
    public void setChangesHandlingType(ChangesHandlingType type) {
        // A null type throws, with the message naming "value"; otherwise it is passed to
        // setChangesHandling synchronously.
        Intrinsics.checkNotNullParameter(type, "value");
        repository.setChangesHandling(type);
    }

    /**
     * Default-argument helper for updateMarketOdds. Only bit 4 of the mask i is read; when set,
     * market becomes null. Example: i = 4 passes null, and i = 0 passes market as given. eventId
     * and selectionId always pass through, and obj is ignored.
     */
    public static Object updateMarketOddsDefault(JalvedorFacade $this, int eventId, int selectionId, SupportableMarket market, Continuation continuation, int i, Object obj) {
        return $this.updateMarketOdds(eventId, selectionId, (i & 4) != 0 ? null : market, continuation);
    }

    /**
     * Returns the repository's result unchanged instead of mapping it to Unit; setShop58Bonus
     * makes the same call.
     */
    public Object saveShop58Bonuses(ShopBonusesData bonuses, Continuation<Object> continuation) {
        return repository.setShop58Bonuses(bonuses, continuation);
    }

    public Object submitTicket(OveraskData overasked, Continuation<? super Unit> continuation) {
        // Forwards to validateBet. Only the kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() object itself is passed back; any
        // other result is dropped for Unit.INSTANCE, as in the methods below.
        Object result = repository.validateBet(overasked, (Continuation) continuation);
        return result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    public Object updateBetAmount(
            String id, String amount, Continuation<? super Unit> continuation) {
        // Forwards id and amount to loadJalvedorByCode.
        Object result = repository.loadJalvedorByCode(id, amount, (Continuation) continuation);
        return result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ?
                result : Unit.INSTANCE;
    }

    // Set stake
    public Object setStakeAndRefresh(double amount, int selectionId, boolean isGrey, Continuation<? super Unit> continuation) {
        // amount, selectionId and isGrey pass to setBetAmount in the same order.
        Object result = repository.setBetAmount(amount, selectionId, isGrey, continuation);
        return result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ?
                result : Unit.INSTANCE;
    }

    public Object checkAvailability(boolean live, String eventId, Continuation<? super Boolean> continuation) {
        // The parameter order is swapped: the facade takes (live, eventId), but acceptTicket
        // receives (eventId, live). The Boolean result is returned as is.
        return repository.acceptTicket(eventId, live, continuation);
    }

    public Object setTerminalChannel(boolean value, Continuation<? super Unit> continuation) {
        // true selects TerminalChannel.RETAIL and false selects TerminalChannel.MOBILE_ONLINE; no
        // other channel can be set through this method.
        TerminalChannel channel = value ? TerminalChannel.RETAIL : TerminalChannel.MOBILE_ONLINE;
        Object result = repository.setChannel(channel, continuation);
        return result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ?
                result : Unit.INSTANCE;
    }

    public Object setMaxStake(double amount, Continuation<? super Unit> continuation) {
        // The amount goes to changeStake unchanged, with no range check at this layer.
        Object result = repository.changeStake(amount, continuation);
        return result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ?
                result : Unit.INSTANCE;
    }

    public Object setJalvedorType(JalvedorType type, Continuation<? super Unit> continuation) {
        Object result = repository.setJalvedorType(type, continuation);
        return result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ?
                result : Unit.INSTANCE;
    }

    public Object removeSelection(String ticket, Continuation<? super Unit> continuation) {
        // The ticket string goes to checkBarcode, and any non-suspended result is replaced by
        // Unit.
        Object result = repository.checkBarcode(ticket, continuation);
        return result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ?
                result : Unit.INSTANCE;
    }

    public Object fetchSelection(String ticket, Continuation<? super TicketInfo> continuation) {
        // Unlike the Unit methods, this returns findTicket's result directly, so the caller
        // receives the TicketInfo or the suspension marker.
        return repository.findTicket(ticket, continuation);
    }

    public ChangesHandlingType getChangesHandlingType() {
        // Read synchronously from the repository on every call; nothing is cached here.
        return repository.getChangesHandling();
    }

    public StateFlow<Jalvedor2> getSelectionFlow() {
        return selectionFlow;
    }

    public StateFlow<OveraskData> getJalvedorStateFlow() {
        return jalvedorStateFlow;
    }

    public Object loadShop58Bonuses(Continuation<? super List<ShopBonusesDataResponse>> continuation) {
        return repository.getShop58Bonuses(continuation);
    }

    public StateFlow<JalvedorRepository.JalvedorCall> getRepositoryStateFlow() {
        return repositoryStateFlow;
    }

    public Object fetchBalances(Continuation<? super BalanceData> continuation) {
        return repository.loadBalances(continuation);
    }

    public Object fetchBetLimits(Continuation<? super CombinedJalvedorSettingsData> continuation) {
        return repository.fetchRequestConfig(continuation);
    }

    public Object fetchBetRules(Continuation<? super CombinedJalvedorSettingsData> continuation) {
        return repository.fetchConfig(continuation);
    }

    public String getSessionId() {
        // The session id is the repository's current ticket id, read without suspending on each
        // call.
        return repository.getCurrentTicketId();
    }

    public Object fetchJalvedorSummary(Continuation<? super QrTicketData> continuation) {
        return repository.loadTicketRequest(continuation);
    }

    // Set advanced mode
    public Object setAdvancedMode(boolean mode, Continuation<? super Unit> continuation) {
        // The mode flag is forwarded to setAutoAccept.
        Object result = repository.setAutoAccept(mode, continuation);
        return result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;

    }

    // Clear the selection from jalvedor
    public Object clearSelection(String id, Continuation<? super Unit> continuation) {
        // The id goes to removeTicket; only the suspension marker survives, and anything else
        // becomes Unit.
        Object result = repository.removeTicket(id, continuation);
        return result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    // Update odds for the event
    public Object updateMarketOdds(int oddId, int optionId, SupportableMarket market, Continuation<? super Unit> continuation) {
        // oddId and optionId go to removeBet with market, which closeLeg and
        // updateMarketOddsDefault (with bit 4 set) pass as null.
        Object result = repository.removeBet(oddId,optionId, market, continuation);
        return result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    // Clear all the jalvedor
    public Object clearJalvedor(Continuation<? super Unit> continuation) {
        Object result = repository.clearJalvedor(continuation);
        return result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    // Set quick bet
    public Object setQuickBet(boolean quickBet, int stake, Continuation<? super Unit> continuation) {
        // quickBet and stake go to updateOdds unchanged.
        Object result = repository.updateOdds(quickBet, stake, continuation);
        return result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    // Submit the betting order
    public Object submitOrder(CombinedJalvedorSettingsData combinedJalvedorSettingsData, Continuation<? super Unit> continuation) {
        // Calls the repository's submitTicket, while the facade's own submitTicket calls
        // validateBet, so the two facade methods reach different repository operations.
        Object result = repository.submitTicket(combinedJalvedorSettingsData, continuation);
        return result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    public Object setPaymentKind(PaymentKind kind, Continuation<? super Unit> continuation) {
        // Forwards to the repository's setPaymentKind.
        Object result = repository.setPaymentKind(kind, (Continuation) continuation);
        return result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    /** The betslip the screen shows: the same flow as selectionFlow. */
    public StateFlow<Jalvedor2> getJalvedorFlow() {
        return selectionFlow;
    }

    /** Closes a leg of the betslip: removes its bet (no market). */
    public Object closeLeg(int eventId, int selectionId, Continuation<? super Unit> continuation) {
        // Passes through updateMarketOdds, so the result is the suspension marker or Unit.
        return updateMarketOdds(eventId, selectionId, null, continuation);
    }

    /** Toggles a bonus offered on the betslip (the betslip's bonus toggle call). */
    public Object applyBonus(String bonusDefinitionId, String bonusId, Continuation<Object> continuation) {
        // Returns updateTicketValue's result without mapping it to Unit.
        return repository.updateTicketValue(bonusDefinitionId, bonusId, continuation);
    }

    public Object setShop58Bonus(ShopBonusesData request, Continuation<Object> continuation) {
        return repository.setShop58Bonuses(request, continuation);
    }

    /** The settings a logged-out user starts with: the general bet limits. */
    public Object loadDefaultSettings(Continuation<? super CombinedJalvedorSettingsData> continuation) {
        // Same call chain as fetchBetLimits, ending at the repository's fetchRequestConfig.
        return fetchBetLimits(continuation);
    }

    /** Placed-ticket events of the betslip. */
    public Flow<TicketData> getHistoryEvents() {
        // Asks the repository for observeResults on each call rather than caching it like the
        // three state flows.
        return repository.observeResults();
    }

}
