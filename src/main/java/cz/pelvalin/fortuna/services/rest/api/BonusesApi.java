/*
 * Declares Retrofit suspend calls for bonus details and for reading and writing bonus5-8 shop
 * bonuses, building each path from segment constants at compile time. The shop GET and POST both
 * resolve to bonus/lifecycle/jalvedor-enhancements/bonus5-8, so they differ only by method and
 * body.
 */
package cz.pelvalin.fortuna.services.rest.api;

import melnotro.betslipmodel.BonusDetail;
import melnotro.betslipmodel.ShopBonusesData;
import app.jalvedor.data.ShopBonusesDataResponse;
import kotlin.coroutines.Continuation;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface BonusesApi {

    String LIFECYCLE_PATH = "lifecycle";
    String BONUS_PATH = "bonus";
    String JALVEDOR_ID_PARAM = "jalvedorId";
    String READ_PATH = "read";
    String DETAILS_PATH = "details";
    String ENHANCEMENTS_PATH = "jalvedor-enhancements";
    Constants Companion = Constants.$$INSTANCE;

    /**
     * Resolves to bonus/read/details/{jalvedorId}. A null bonusDefinitionId leaves the query out.
     */
    @GET(BONUS_PATH + "/" + READ_PATH + "/" + DETAILS_PATH + "/{" + JALVEDOR_ID_PARAM + "}")
    Object getBonusDetail(
        @Path(JALVEDOR_ID_PARAM) String jalvedorId,
        @Query("bonusDefinitionId") String bonusDefinitionId,
        Continuation<? super BonusDetail> continuation);

    /**
     * The result is a bare List, not a Response, so a non-2xx status throws from the suspending
     * call instead of returning.
     */
    @GET(BONUS_PATH + "/" + LIFECYCLE_PATH + "/" + ENHANCEMENTS_PATH + "/bonus5-8")
    Object getShop58Bonuses(Continuation<? super List<ShopBonusesDataResponse>> continuation);

    /**
     * The Continuation is typed Object, so the result comes back untyped and the caller has to
     * cast it.
     */
    @POST(BONUS_PATH + "/" + LIFECYCLE_PATH + "/" + ENHANCEMENTS_PATH + "/bonus5-8")
    Object setShop58Bonuses(@Body ShopBonusesData body, Continuation<Object> continuation);

    /**
     * Holds the same values as the interface fields for callers that use Companion. The
     * annotations read the interface fields, so a change made only here moves no request.
     */
    final class Constants {
        public static final String LIFECYCLE_PATH = "lifecycle";
        public static final String BONUS_PATH = "bonus";
        public static final String JALVEDOR_ID_PARAM = "jalvedorId";
        public static final String READ_PATH = "read";
        public static final String DETAILS_PATH = "details";
        public static final String ENHANCEMENTS_PATH = "jalvedor-enhancements";
        static final Constants $$INSTANCE = new Constants();

        private Constants() {}
    }
}
