/*
 * Declares the Retrofit calls for the betslip lifecycle: creating, reading, listing and copying
 * slips, editing legs, groups, systems and stakes, submitting, resolving stake-restriction
 * overasks, storing, and switching payment or bonuses. Most calls identify the customer with three
 * headers: channel, session id and customer id. Calls that edit one slip address
 * v4/betslips/{jalvedorId}. getStatus and the two stake-restriction calls are addressed by an
 * overask status id under latest/overasks instead. Calls typed Response hand back error statuses
 * without throwing, while those typed with a bare model throw on a non-2xx reply. list and
 * listTemplate return lazy Call objects.
 */
package cz.pelvalin.fortuna.services.rest.api;

import fortuna.core.jalvedor.data.TerminalChannel;
import fortuna.core.jalvedor.model.jalvedor.JalvedorProductType;
import fortuna.core.jalvedor.model.jalvedor.JalvedorResult;
import fortuna.core.jalvedor.model.jalvedor.JalvedorState;
import fortuna.core.jalvedor.model.jalvedor.JalvedorType;
import fortuna.core.jalvedor.model.jalvedor.OddsChangePolicy;
import fortuna.core.jalvedor.model.jalvedor.Product;

import app.jalvedor.data.Jalvedor2;
import app.jalvedor.data.Jalvedor2;
import app.jalvedor.data.CombinedJalvedorSettingsData;
import app.jalvedor.data.OveraskData;
import app.jalvedor.data.QrTicketData;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface JalvedorApi {

    /**
     * Only loadJalvedorSettingsLimits uses it here, which resolves to
     * cms-client/configuration/jalvedor_user_settings.
     */
    String CMS_PATH = "cms-client";
    /**
     * Shared by the jalvedor, leg, stake and process calls. Changing it also moves copyTicket
     * through BETSLIPS_V4_PATH.
     */
    String BETSLIPS_PATH = "v4/betslips";
    /**
     * The read views getDetail and list resolve under latest/jalvedor-view, apart from the v4
     * betslip edits.
     */
    String JALVEDOR_VIEW_PATH = "latest/jalvedor-view";
    /**
     * listTemplate resolves to latest/jalvedor-template/list-template.
     */
    String JALVEDOR_TEMPLATE = "latest/jalvedor-template";
    /**
     * The alias is folded at compile time, so copyTicket posts to v4/betslips/copy.
     */
    String BETSLIPS_V4_PATH = BETSLIPS_PATH;
    /**
     * Gives v4/betslips/{jalvedorId}/legs for addLeg, and with a leg id appended, the paths used
     * by setLegGroup and removeLeg.
     */
    String LEGS_PATH = "legs";
    /**
     * Overask status and stake-restriction calls use this "latest" prefix, not the v4 jalvedor
     * path.
     */
    String OVERASK_PATH = "latest/overasks";

    /**
     * addLegSportcast appends this after legs, giving v4/betslips/{jalvedorId}/legs/sportcast.
     */
    String SPORTCAST_PATH = "sportcast";
    String STORE_PATH = "store";
    /**
     * The slash is literal annotation text, not a parameter value, so it stays a separator and
     * selectSystem hits v4/betslips/{jalvedorId}/combi/select-system.
     */
    String SELECT_SYSTEM_PATH = "combi/select-system";

    /**
     * Each placeholder name must match a {name} in the annotation path exactly, or Retrofit
     * rejects the method when it parses it. A null value for a path parameter also throws.
     */
    String JALVEDOR_ID_PARAM = "jalvedorId";
    String LEG_ID_PARAM = "legId";
    String JALVEDOR_NUMBER_PARAM = "jalvedorNumber";
    String OVERASK_ID_PARAM = "overaskStatusId";
    /**
     * This is the second placeholder in toggleBonus's path, after the jalvedor id.
     */
    String BONUS_DEFINITION_ID_PARAM = "bonusDefinitionId";

    /**
     * Query names; a null value for any of them leaves that parameter out of the URL.
     */
    String QUERY_SPORTCAST_UID = "sportcastUid";
    String QUERY_PAYMENT_TYPE = "paymentType";
    String QUERY_BONUS_ID = "bonusId";
    String QUERY_SELECTION_ID = "selectionId";
    String QUERY_PRODUCT = "product";
    /**
     * createJalvedor writes the literal "stake" instead of this constant, so the two must stay
     * equal. A null stake there leaves the parameter out.
     */
    String QUERY_STAKE = "stake";
    String QUERY_STATE = "state";
    /**
     * setCombinedJalvedorStake writes the literal systemIndex, which equals this value, while
     * selectSystem reads the constant.
     */
    String QUERY_SYSTEM_INDEX = "systemIndex";

    /**
     * Header values that are null are left out of the request, and enums such as TerminalChannel
     * become text through the string converter, by default toString.
     */
    String HEADER_CHANNEL = "ftn-channel";
    String HEADER_SESSION = "ftn-customer-session-id";
    String HEADER_CUSTOMER_ID = "ftn-customer-id";
    /**
     * submit is the only call that sends this header, as a fourth header after channel, session
     * and customer id.
     */
    String HEADER_USERNAME = "ftn-customer-username";

    /**
     * Companion points at the single Constants instance, which repeats these values.
     */
    Constants Companion = Constants.$$INSTANCE;

    /**
     * Sends no channel, session or customer header, unlike the betslip calls.
     */
    @GET(CMS_PATH + "/configuration/jalvedor_user_settings")
    Object loadJalvedorSettingsLimits(Continuation<? super CombinedJalvedorSettingsData> continuation);

    /**
     * Only the channel header goes with this call. source and identifier are query parameters and
     * are dropped when null.
     */
    @POST(BETSLIPS_V4_PATH + "/copy")
    Object copyTicket(
        @Query("source") String source,
        @Query("identifier") String identifier,
        @Header(HEADER_CHANNEL) TerminalChannel channel,
        Continuation<? super Response<Jalvedor2>> continuation);

    /**
     * jalvedorNumber is percent-encoded into one segment, so a '/' in it adds no segment. The body
     * is null on an error status, so check the Response first.
     */
    @GET(JALVEDOR_VIEW_PATH + "/{" + JALVEDOR_NUMBER_PARAM + "}")
    Object getDetail(
        @Header(HEADER_CHANNEL) TerminalChannel channel,
        @Header(HEADER_SESSION) String session,
        @Header(HEADER_CUSTOMER_ID) String clientId,
        @Path(JALVEDOR_NUMBER_PARAM) String jalvedorNumber,
        Continuation<? super Response<Jalvedor2>> continuation);

    /**
     * Polls an overask by its status id; for example, an id of 42 gives latest/overasks/42.
     */
    @GET(OVERASK_PATH + "/{" + OVERASK_ID_PARAM + "}")
    Object getStatus(
        @Header(HEADER_CHANNEL) TerminalChannel channel,
        @Header(HEADER_SESSION) String session,
        @Header(HEADER_CUSTOMER_ID) String clientId,
        @Path(OVERASK_ID_PARAM) String overaskStatusId,
        Continuation<? super Response<OveraskData>> continuation);

    /**
     * Nothing is sent until the Call is executed or enqueued. page and size are always sent and
     * null filters are omitted. Each array element becomes a repeated "product" or "jalvedorType"
     * parameter, and an empty array adds none.
     */
    @GET(JALVEDOR_VIEW_PATH + "/list-ticket")
    Call<List<Jalvedor2>> list(
        @Header(HEADER_CHANNEL) TerminalChannel channel,
        @Header(HEADER_SESSION) String session,
        @Header(HEADER_CUSTOMER_ID) String clientId,
        @Query("page") int page,
        @Query("size") int size,
        @Query("product") Product[] products,
        @Query("productType") JalvedorProductType productType,
        @Query("salesChannel") TerminalChannel salesChannel,
        @Query("jalvedorType") JalvedorType[] types,
        @Query("jalvedorState") JalvedorState state,
        @Query("jalvedorResult") JalvedorResult result,
        @Query("placementTimeFrom") Calendar timeFrom,
        @Query("placementTimeTo") Calendar timeTo);

    /**
     * Pages like list but filters on saved time. Calendar values become text through the
     * configured string converter, by default toString, and a null bound is omitted.
     */
    @GET(JALVEDOR_TEMPLATE + "/list-template")
    Call<List<Jalvedor2>> listTemplate(
        @Header(HEADER_CHANNEL) TerminalChannel channel,
        @Header(HEADER_SESSION) String session,
        @Header(HEADER_CUSTOMER_ID) String clientId,
        @Query("page") int page,
        @Query("size") int size,
        @Query("timeSavedFrom") Calendar timeFrom,
        @Query("timeSavedTo") Calendar timeTo);

    // ---- betslips ----

    @POST(BETSLIPS_PATH)
    Object createJalvedor(
        @Header(HEADER_CHANNEL) TerminalChannel channel,
        @Header(HEADER_SESSION) String session,
        @Header(HEADER_CUSTOMER_ID) String clientId,
        @Query("stake") Double stake,
        Continuation<? super Jalvedor2> continuation);

    /**
     * The result is a bare model, so a non-2xx status throws from the suspending call instead of
     * returning a Response.
     */
    @GET(BETSLIPS_PATH + "/{" + JALVEDOR_ID_PARAM + "}")
    Object getJalvedor(
        @Header(HEADER_CHANNEL) TerminalChannel channel,
        @Header(HEADER_SESSION) String session,
        @Header(HEADER_CUSTOMER_ID) String clientId,
        @Path(JALVEDOR_ID_PARAM) String jalvedorId,
        Continuation<? super Jalvedor2> continuation);

    /**
     * The header carries the caller's channel, and the channel query carries channel2, so the two
     * may differ.
     */
    @PATCH(BETSLIPS_PATH + "/{" + JALVEDOR_ID_PARAM + "}/switch-channel")
    Object setJalvedorChannel(
        @Header(HEADER_CHANNEL) TerminalChannel channel,
        @Header(HEADER_SESSION) String session,
        @Header(HEADER_CUSTOMER_ID) String clientId,
        @Path(JALVEDOR_ID_PARAM) String jalvedorId,
        @Query("channel") TerminalChannel channel2,
        Continuation<? super Response<Jalvedor2>> continuation);

    /**
     * A null type leaves the jalvedorType query out.
     */
    @PATCH(BETSLIPS_PATH + "/{" + JALVEDOR_ID_PARAM + "}/set-jalvedor-type")
    Object setJalvedorType(
        @Header(HEADER_CHANNEL) TerminalChannel channel,
        @Header(HEADER_SESSION) String session,
        @Header(HEADER_CUSTOMER_ID) String clientId,
        @Path(JALVEDOR_ID_PARAM) String jalvedorId,
        @Query("jalvedorType") JalvedorType type,
        Continuation<? super Response<Jalvedor2>> continuation);

    /**
     * Response<Unit> lets an empty success body complete without a model converter and still shows
     * the status code.
     */
    @DELETE(BETSLIPS_PATH + "/{" + JALVEDOR_ID_PARAM + "}")
    Object deleteJalvedor(
        @Header(HEADER_CHANNEL) TerminalChannel channel,
        @Header(HEADER_SESSION) String session,
        @Header(HEADER_CUSTOMER_ID) String clientId,
        @Path(JALVEDOR_ID_PARAM) String jalvedorId,
        Continuation<? super Response<Unit>> continuation);

    // ---- legs ----

    @POST(BETSLIPS_PATH + "/{" + JALVEDOR_ID_PARAM + "}/" + LEGS_PATH)
    Object addLeg(
        @Header(HEADER_CHANNEL) TerminalChannel channel,
        @Header(HEADER_SESSION) String session,
        @Header(HEADER_CUSTOMER_ID) String clientId,
        @Path(JALVEDOR_ID_PARAM) String jalvedorId,
        @Query(QUERY_SELECTION_ID) String selectionId,
        @Query(QUERY_PRODUCT) Product product,
        Continuation<? super Response<Jalvedor2>> continuation);

    /**
     * Works like addLeg, but the leg is identified by sportcastUid instead of selectionId.
     */
    @POST(BETSLIPS_PATH + "/{" + JALVEDOR_ID_PARAM + "}/" + LEGS_PATH + "/" + SPORTCAST_PATH)
    Object addLegSportcast(
        @Header(HEADER_CHANNEL) TerminalChannel channel,
        @Header(HEADER_SESSION) String session,
        @Header(HEADER_CUSTOMER_ID) String clientId,
        @Path(JALVEDOR_ID_PARAM) String jalvedorId,
        @Query(QUERY_SPORTCAST_UID) String uid,
        @Query(QUERY_PRODUCT) Product product,
        Continuation<? super Response<Jalvedor2>> continuation);

    /**
     * legId is an int path segment. For example, jalvedor AB and leg 3 give
     * v4/betslips/AB/legs/3/set-group, and a null groupLetter leaves out the groupLetter query.
     */
    @PATCH(BETSLIPS_PATH + "/{" + JALVEDOR_ID_PARAM + "}/" + LEGS_PATH + "/{" + LEG_ID_PARAM + "}/set-group")
    Object setLegGroup(
        @Header(HEADER_CHANNEL) TerminalChannel channel,
        @Header(HEADER_SESSION) String session,
        @Header(HEADER_CUSTOMER_ID) String clientId,
        @Path(JALVEDOR_ID_PARAM) String jalvedorId,
        @Path(LEG_ID_PARAM) int legId,
        @Query("groupLetter") String groupLetter,
        Continuation<? super Response<Jalvedor2>> continuation);

    /**
     * Uses the same leg path as setLegGroup without a suffix, and replies with a Jalvedor2 like
     * the other leg edits.
     */
    @DELETE(BETSLIPS_PATH + "/{" + JALVEDOR_ID_PARAM + "}/" + LEGS_PATH + "/{" + LEG_ID_PARAM + "}")
    Object removeLeg(
        @Header(HEADER_CHANNEL) TerminalChannel channel,
        @Header(HEADER_SESSION) String session,
        @Header(HEADER_CUSTOMER_ID) String clientId,
        @Path(JALVEDOR_ID_PARAM) String jalvedorId,
        @Path(LEG_ID_PARAM) int legId,
        Continuation<? super Response<Jalvedor2>> continuation);

    /**
     * state and systemIndex are primitives, so both are always sent, for example
     * state=true&systemIndex=2.
     */
    @PATCH(BETSLIPS_PATH + "/{" + JALVEDOR_ID_PARAM + "}/" + SELECT_SYSTEM_PATH)
    Object selectSystem(
        @Header(HEADER_CHANNEL) TerminalChannel channel,
        @Header(HEADER_SESSION) String session,
        @Header(HEADER_CUSTOMER_ID) String customerId,
        @Path(JALVEDOR_ID_PARAM) String jalvedorId,
        @Query(QUERY_STATE) boolean state,
        @Query(QUERY_SYSTEM_INDEX) int systemIndex,
        Continuation<? super Response<Jalvedor2>> continuation);

    // ---- stake ----

    @PATCH(BETSLIPS_PATH + "/{" + JALVEDOR_ID_PARAM + "}/set-stake")
    Object setStake(
        @Header(HEADER_CHANNEL) TerminalChannel channel,
        @Header(HEADER_SESSION) String session,
        @Header(HEADER_CUSTOMER_ID) String clientId,
        @Path(JALVEDOR_ID_PARAM) String jalvedorId,
        @Query("amount") double amount,
        Continuation<? super Response<Jalvedor2>> continuation);

    /**
     * Uses the same URL and amount query as setStake, adding stakeType and systemIndex. A null
     * stakeType is omitted, while the primitive systemIndex is always sent.
     */
    @PATCH(BETSLIPS_PATH + "/{" + JALVEDOR_ID_PARAM + "}/set-stake")
    Object setCombinedJalvedorStake(
        @Header(HEADER_CHANNEL) TerminalChannel channel,
        @Header(HEADER_SESSION) String session,
        @Header(HEADER_CUSTOMER_ID) String clientId,
        @Path(JALVEDOR_ID_PARAM) String jalvedorId,
        @Query("amount") double amount,
        @Query("stakeType") String stakeType,
        @Query("systemIndex") int systemIndex,
        Continuation<? super Response<Jalvedor2>> continuation);

    /**
     * The Java parameter is named stake but goes out as the amount query, like setStake.
     * groupIndex is a primitive and is always sent.
     */
    @PATCH(BETSLIPS_PATH + "/{" + JALVEDOR_ID_PARAM + "}/set-combi-stake")
    Object setCombiStake(
        @Header(HEADER_CHANNEL) TerminalChannel channel,
        @Header(HEADER_SESSION) String session,
        @Header(HEADER_CUSTOMER_ID) String clientId,
        @Path(JALVEDOR_ID_PARAM) String jalvedorId,
        @Query("amount") double stake,
        @Query("groupIndex") int groupIndex,
        Continuation<? super Response<Jalvedor2>> continuation);

    // ---- process ----

    @POST(BETSLIPS_PATH + "/{" + JALVEDOR_ID_PARAM + "}/submit")
    Object submit(
        @Header(HEADER_CHANNEL) TerminalChannel channel,
        @Header(HEADER_SESSION) String session,
        @Header(HEADER_CUSTOMER_ID) String clientId,
        @Header(HEADER_USERNAME) String username,
        @Path(JALVEDOR_ID_PARAM) String jalvedorId,
        @Query("oddsChangePolicy") OddsChangePolicy policy,
        Continuation<? super Response<OveraskData>> continuation);

    /**
     * Keyed by the overask status id, not the jalvedor id. It returns OveraskData, like submit.
     */
    @POST(OVERASK_PATH + "/{" + OVERASK_ID_PARAM + "}/confirm-stake-restriction")
    Object confirmStakeRestriction(
        @Header(HEADER_CHANNEL) TerminalChannel channel,
        @Header(HEADER_SESSION) String session,
        @Header(HEADER_CUSTOMER_ID) String clientId,
        @Path(OVERASK_ID_PARAM) String overaskStatusId,
        Continuation<? super Response<OveraskData>> continuation);

    /**
     * Takes the same overask status id and path prefix as confirmStakeRestriction and differs only
     * in the last segment, so both resolve the same pending restriction.
     */
    @POST(OVERASK_PATH + "/{" + OVERASK_ID_PARAM + "}/reject-stake-restriction")
    Object rejectStakeRestriction(
        @Header(HEADER_CHANNEL) TerminalChannel channel,
        @Header(HEADER_SESSION) String session,
        @Header(HEADER_CUSTOMER_ID) String clientId,
        @Path(OVERASK_ID_PARAM) String overaskStatusId,
        Continuation<? super Response<OveraskData>> continuation);

    /**
     * The result is a bare QrTicketData, so an error status throws from the suspending call rather
     * than arriving as a Response.
     */
    @POST(BETSLIPS_PATH + "/{" + JALVEDOR_ID_PARAM + "}/" + STORE_PATH)
    Object storeJalvedor(
        @Header(HEADER_CHANNEL) TerminalChannel channel,
        @Header(HEADER_SESSION) String session,
        @Header(HEADER_CUSTOMER_ID) String clientId,
        @Path(JALVEDOR_ID_PARAM) String jalvedorId,
        Continuation<? super QrTicketData> continuation);

    /**
     * paymentType is a free string rather than an enum, so the caller must supply the exact text,
     * and null leaves it out.
     */
    @PATCH(BETSLIPS_PATH + "/{" + JALVEDOR_ID_PARAM + "}/switch-payment-type")
    Object switchPaymentType(
        @Header(HEADER_CHANNEL) TerminalChannel channel,
        @Header(HEADER_SESSION) String session,
        @Header(HEADER_CUSTOMER_ID) String clientId,
        @Path(JALVEDOR_ID_PARAM) String jalvedorId,
        @Query(QUERY_PAYMENT_TYPE) String paymentType,
        Continuation<? super Response<Jalvedor2>> continuation);

    /**
     * Sends no channel header, unlike every other jalvedor call here. Both ids are path segments.
     */
    @PATCH(BETSLIPS_PATH + "/{" + JALVEDOR_ID_PARAM + "}/bonuses/{" + BONUS_DEFINITION_ID_PARAM + "}/toggle")
    Object toggleBonus(
        @Header(HEADER_SESSION) String session,
        @Header(HEADER_CUSTOMER_ID) String clientId,
        @Path(JALVEDOR_ID_PARAM) String jalvedorId,
        @Path(BONUS_DEFINITION_ID_PARAM) String bonusDefinitionId,
        @Query(QUERY_BONUS_ID) String bonusId,
        Continuation<? super Response<Jalvedor2>> continuation);

    /**
     * Holds the same values as the interface fields for callers that use Companion. Every
     * annotation reads the interface fields, so changing only this class leaves every URL and
     * header unchanged.
     */
    final class Constants {
        public static final String CMS_PATH = "cms-client";
        public static final String BETSLIPS_PATH = "v4/betslips";
        public static final String JALVEDOR_VIEW_PATH = "latest/jalvedor-view";
        public static final String JALVEDOR_TEMPLATE = "latest/jalvedor-template";
        public static final String BETSLIPS_V4_PATH = BETSLIPS_PATH;
        public static final String LEGS_PATH = "legs";
        public static final String OVERASK_PATH = "latest/overasks";

        public static final String SPORTCAST_PATH = "sportcast";
        public static final String STORE_PATH = "store";
        public static final String SELECT_SYSTEM_PATH = "combi/select-system";

        public static final String JALVEDOR_ID_PARAM = "jalvedorId";
        public static final String LEG_ID_PARAM = "legId";
        public static final String JALVEDOR_NUMBER_PARAM = "jalvedorNumber";
        public static final String OVERASK_ID_PARAM = "overaskStatusId";
        public static final String BONUS_DEFINITION_ID_PARAM = "bonusDefinitionId";

        public static final String QUERY_SPORTCAST_UID = "sportcastUid";
        public static final String QUERY_PAYMENT_TYPE = "paymentType";
        public static final String QUERY_BONUS_ID = "bonusId";
        public static final String QUERY_SELECTION_ID = "selectionId";
        public static final String QUERY_PRODUCT = "product";
        public static final String QUERY_STAKE = "stake";
        public static final String QUERY_STATE = "state";
        public static final String QUERY_SYSTEM_INDEX = "systemIndex";

        public static final String HEADER_CHANNEL = "ftn-channel";
        public static final String HEADER_SESSION = "ftn-customer-session-id";
        public static final String HEADER_CUSTOMER_ID = "ftn-customer-id";
        public static final String HEADER_USERNAME = "ftn-customer-username";

        static final Constants $$INSTANCE = new Constants();

        private Constants() {}
    }
}
