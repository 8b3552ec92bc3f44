/*
 * Declares the operations on the current jalvedor and its tickets, split into synchronous setters
 * and getters, Continuation-taking actions, and observe methods that expose state as flows. The
 * status of a running call travels as a JalvedorCall on observeJalvedorResult, errors travel as
 * JalvedorErrorResult on observeErrors, and cancellation outcomes come back as a
 * JalvedorCancellationResult. Four ticket lookups deliver a Retrofit Response rather than a bare
 * body. DefaultImpls lets Java callers invoke addBet and removeBet with trailing arguments left
 * out.
 */
package fortuna.core.jalvedor.domain;

import fortuna.core.jalvedor.data.TerminalChannel;
import fortuna.core.jalvedor.model.ChangesHandlingType;
import fortuna.core.jalvedor.model.TicketTaskState;
import fortuna.core.jalvedor.model.jalvedor.JalvedorType;
import fortuna.core.odds.data.SupportableMarket;
import fortuna.core.ticket.data.ChampionshipType;
import fortuna.core.ticket.data.PaymentKind;
import fortuna.core.ticket.data.TicketKind;
import fortuna.core.ticket.data.TicketMode;
import fortuna.core.ticket.data.TicketSource;

import melnotro.jalvedor.JalvedorEnhancementInfo;
import melnotro.jalvedor.BalanceData;
import app.jalvedor.data.Jalvedor2;
import app.jalvedor.data.CombinedJalvedorSettingsData;
import app.jalvedor.data.OveraskData;
import app.jalvedor.data.QrTicketData;
import app.jalvedor.data.SendingState;
import app.jalvedor.data.ShopBonusesDataResponse;
import melnotro.betslipmodel.ShopBonusesData;
import app.ticket3.TicketData;
import ticket.SsbtJalvedor;
import ticket.TicketInfo;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.jvm.internal.DefaultConstructorMarker;
import melnotro.ticket.Ticket;
import melnotro.ticket.TicketOperationResult;
import kotlin.Unit;
import melnotro.sportcast.SportcastGetPellaDexMarketDetailResponse;

import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * Contract for jalvedor state and ticket operations. The StateFlow getters always hold a current
 * value, while plain Flows may not emit until something happens. Methods taking a Continuation
 * deliver their result through it.
 */
public interface JalvedorRepository {

    /**
     * Status of the last jalvedor call, exposed by observeJalvedorResult. The constructors are
     * public and no equals is defined, so a fresh new Idle() is not equal to Idle.INSTANCE. Use
     * INSTANCE or instanceof.
     */
    abstract class JalvedorCall {
        /**
         * Because this constructor is public, code outside this interface can also subclass
         * JalvedorCall; the three nested states reach it through the marker constructor below,
         * passing null.
         */
        public JalvedorCall() {
        }

        /**
         * Ignores the marker and delegates to the no-argument constructor, so null is an
         * acceptable argument.
         */
        public JalvedorCall(DefaultConstructorMarker marker) {
            this();
        }

        public static final class Idle extends JalvedorCall {
            public static final Idle INSTANCE = new Idle();

            public Idle() {
                super(null);
            }
        }

        public static final class Loading extends JalvedorCall {
            public static final Loading INSTANCE = new Loading();

            public Loading() {
                super(null);
            }
        }

        public static final class Completed extends JalvedorCall {
            public static final Completed INSTANCE = new Completed();

            public Completed() {
                super(null);
            }
        }
    }

    void clearPending();

    void closeJalvedor();

    StateFlow<Jalvedor2> observeSlip();

    StateFlow<JalvedorCall> observeJalvedorResult();

    StateFlow<OveraskData> observeBets();

    Flow<Boolean> observeLoading();

    Flow<TicketData> observeResults();

    Flow<List<JalvedorEnhancementInfo>> observeSelections();

    Flow<SendingState> observeJalvedorUpdates();

    Flow<JalvedorErrorResult> observeErrors();

    void resetJalvedor();

    Object checkBarcode(String barcode, Continuation<? super Unit> continuation);

    Object confirmJalvedor(Continuation<? super Unit> continuation);

    Object clearJalvedor(Continuation<? super Unit> continuation);

    Object removeTicket(String ticketId, Continuation<? super Unit> continuation);

    void setCashOutEnabled(boolean enabled);

    void setChangesHandling(ChangesHandlingType changesHandlingType);

    void setTaskState(TicketTaskState ticketTaskState);

    /**
     * Result of cancelJalvedor. ERROR_PART_OF_MARATHON is kept apart from ERROR so callers can
     * handle it separately.
     */
    enum JalvedorCancellationResult {
        SUCCESS,
        ERROR,
        ERROR_PART_OF_MARATHON
    }

    /**
     * With one constant, every value observeErrors can emit is IMPORT_TICKET_NOT_ACTIVE; adding a
     * constant means updating any switch over this enum.
     */
    enum JalvedorErrorResult {
        IMPORT_TICKET_NOT_ACTIVE
    }

    /**
     * attributes and market may arrive as null, because addBet$default below substitutes null for
     * either one when its mask bit is set, so implementations must handle both being null.
     */
    Object addBet(double odds, int eventId, int selectionId, Map<String, ? extends Object> attributes, SupportableMarket market, Continuation<? super Unit> continuation);

    Object changeBetSumGroup(double amount, int index, Continuation<? super TicketOperationResult> continuation);

    Object applyPromoCode(String code, String ticketId, Continuation<? super TicketOperationResult> continuation);

    Object setStake(double stake, Continuation<? super TicketOperationResult> continuation);

    Object updateStake(double stake, Continuation<? super TicketOperationResult> continuation);

    Object addBetWithStake(double stake, int first, int second, Map<String, ? extends Object> attributes, TicketKind ticketKind, Continuation<? super TicketOperationResult> continuation);

    Object calculateReturn(double stake, int index, Continuation<? super TicketOperationResult> continuation);

    Object cancelJalvedor(String ticketId, String reason, Continuation<? super JalvedorCancellationResult> continuation);

    /**
     * Delivers a Boolean, whereas answerRestriction takes the same transactionId plus flag pair
     * but delivers only Unit.
     */
    Object acceptTicket(String transactionId, boolean otpAccept, Continuation<? super Boolean> continuation);

    Object fetchConfig(Continuation<? super CombinedJalvedorSettingsData> continuation);

    Object loadBalances(Continuation<? super BalanceData> continuation);

    Object getShop58Bonuses(Continuation<? super List<ShopBonusesDataResponse>> continuation);

    /**
     * These four getters return directly without a Continuation, so they can be called from code
     * that is not running in a coroutine.
     */
    ChangesHandlingType getChangesHandling();

    Ticket getJalvedorSummary();

    TicketKind getTicketKind();

    String getCurrentTicketId();

    Object loadJalvedor(Continuation<? super TicketOperationResult> continuation);

    Object loadJalvedorByCode(String code, String ticketId, Continuation<? super TicketOperationResult> continuation);

    Object setTicketMode(TicketMode ticketMode, Continuation<? super TicketOperationResult> continuation);

    Object setChampionship(ChampionshipType championshipType, Continuation<? super TicketOperationResult> continuation);

    Object findTicket(String ticketId, Continuation<? super TicketInfo> continuation);

    Object loadTicket(String ticketId, Continuation<? super TicketOperationResult> continuation);

    Object loadTicketOfKind(TicketKind ticketKind, String ticketId, Continuation<? super TicketOperationResult> continuation);

    Object loadTicketHistory(String ticketId, Continuation<? super SportcastGetPellaDexMarketDetailResponse> continuation);

    Object loadLatestJalvedor(Continuation<? super TicketOperationResult> continuation);

    Object setTicketSource(TicketSource ticketSource, Continuation<? super TicketOperationResult> continuation);

    Object loadOddsForEvent(String eventId, int first, int second, Continuation<? super TicketOperationResult> continuation);

    Object setPaymentKind(PaymentKind paymentKind, Continuation<? super TicketOperationResult> continuation);

    Object loadTicketRequest(Continuation<? super QrTicketData> continuation);

    Object reloadTicketRequest(Continuation<? super QrTicketData> continuation);

    Object markCombination(TicketKind ticketKind, int index, boolean mark, Continuation<? super TicketOperationResult> continuation);

    Object reloadJalvedor(Continuation<? super TicketOperationResult> continuation);

    Object refreshJalvedor(Continuation<? super TicketOperationResult> continuation);

    /**
     * market may be null, since removeBet$default below passes null whenever mask value 4 is set.
     */
    Object removeBet(int eventId, int selectionId, SupportableMarket market, Continuation<? super Unit> continuation);

    Object copyTicket(QrTicketData qrTicketData, Continuation<? super Unit> continuation);

    Object setAutoAccept(boolean enabled, Continuation<? super Unit> continuation);

    Object setBetAmount(double amount, int index, boolean enabled, Continuation<? super Unit> continuation);

    Object setJalvedorType(JalvedorType jalvedorType, Continuation<? super Unit> continuation);

    /**
     * TerminalChannel shares names such as SSBT, SLOT and MX_BRANCH with StationKind, but the two
     * are separate enums and are not interchangeable.
     */
    Object setChannel(TerminalChannel terminalChannel, Continuation<? super Unit> continuation);

    Object setQuickBet(Jalvedor2 jalvedor, Continuation<? super Unit> continuation);

    Object answerRestriction(String transactionId, boolean accepted, Continuation<? super Unit> continuation);

    /**
     * Unlike the other actions, this Continuation is Continuation<Object> with no wildcard, so a
     * caller must pass exactly that type, and the result arrives untyped and needs a cast.
     */
    Object setShop58Bonuses(ShopBonusesData shopBonusesRequest, Continuation<Object> continuation);

    Object submitTicket(CombinedJalvedorSettingsData combinedJalvedorSettingsData, Continuation<? super Unit> continuation);

    Object updateOdds(boolean accepted, int index, Continuation<? super Unit> continuation);

    Object updateTicketValue(String key, String value, Continuation<? super Unit> continuation);

    /**
     * Delivers a Boolean for the OveraskData passed in; observeBets is the StateFlow that holds
     * the current OveraskData.
     */
    Object validateBet(OveraskData overaskData, Continuation<? super Boolean> continuation);

    /**
     * Answers synchronously for an index without a Continuation, unlike the other index-taking
     * methods such as markCombination, setBetAmount and updateOdds.
     */
    boolean isSelected(int index);

    /**
     * This method and the next three lookups hand back the Retrofit Response itself, so the caller
     * sees the HTTP status and must check isSuccessful before using body(), which is null for an
     * error response.
     */
    Object requestTicketDetails(String ticketId, String code, Continuation<? super Response<SsbtJalvedor>> continuation);

    Object fetchTicketDetailsByKind(TicketKind ticketKind, String ticketId, Continuation<? super Response<TicketInfo>> continuation);

    Object fetchTicketByCode(String code, Continuation<? super Response<SsbtJalvedor>> continuation);

    Object fetchTicketDetails(String ticketId, Continuation<? super Response<TicketInfo>> continuation);

    /**
     * The current ticket, as the match detail's jalvedor observers follow it.
     */
    Flow<TicketData> observeTicket();

    /**
     * Delivers Unit, while setStake and updateStake deliver a TicketOperationResult for the same
     * kind of double amount.
     */
    Object changeStake(double amount, Continuation<? super Unit> continuation);

    Object fetchRequestConfig(Continuation<? super CombinedJalvedorSettingsData> continuation);

    Object prepareTicket(Continuation<? super TicketOperationResult> continuation);

    Object confirmPayout(String ticketCode, String prize, Continuation<? super Unit> continuation);

    Object updateJalvedor(Jalvedor2 jalvedor, Continuation<? super Unit> continuation);

    void resetState();

    // Fill in the default arguments of addBet and removeBet; bits of mask mark the omitted ones.
    final class DefaultImpls {
        /**
         * Only mask bits 8 and 0x10 are read: bit 8 nulls attributes and 0x10 nulls market, while
         * odds, eventId, selectionId and the continuation always pass through unchanged. For
         * example, mask 24 calls addBet with both set to null, mask 16 keeps attributes but drops
         * market, and mask 0 forwards everything as given.
         */
        public static Object addBet$default(JalvedorRepository repository, double odds, int eventId, int selectionId, Map attributes,
                SupportableMarket market, Continuation continuation, int mask, Object handler) {
            // A non-null handler throws UnsupportedOperationException before anything is
            // forwarded, so callers must pass null here.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: addBet");
            }
            return repository.addBet(odds, eventId, selectionId, (mask & 8) != 0 ? null : attributes, (mask & 0x10) != 0 ? null : market, continuation);
        }

        /**
         * Uses the same scheme for removeBet, but only mask value 4 is read and it replaces market
         * with null. So mask 4 calls removeBet with a null market, mask 0 passes the given one,
         * and eventId and selectionId are never altered.
         */
        public static Object removeBet$default(JalvedorRepository repository, int eventId, int selectionId, SupportableMarket market,
                Continuation continuation, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: removeBet");
            }
            return repository.removeBet(eventId, selectionId, (mask & 4) != 0 ? null : market, continuation);
        }
    }
}
