/*
 * Declares one Retrofit suspend call that sends a position, a result limit and a detail flag to
 * branchoffice/nearest as request headers rather than query parameters.
 */
package cz.pelvalin.fortuna.services.rest.api;

import melnotro.branchoffice.BranchOffices;
import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Header;

public interface BranchOfficeApi {

    String HEADER_LAT = "lat";
    String HEADER_LNG = "lng";
    String HEADER_LIMIT = "limit";
    String HEADER_DETAIL = "withDetail";
    Constants Companion = Constants.$$INSTANCE;

    /**
     * A null lat, lng or limit drops that header. withDetail is a primitive, so it is always sent
     * as true or false, and the doubles go out as their toString text, such as 50.08.
     */
    @GET("branchoffice/nearest")
    Object getNearest(
        @Header(HEADER_LAT) Double lat,
        @Header(HEADER_LNG) Double lng,
        @Header(HEADER_LIMIT) Integer limit,
        @Header(HEADER_DETAIL) boolean withDetail,
        Continuation<? super BranchOffices> continuation);

    final class Constants {
        public static final String HEADER_LAT = "lat";
        public static final String HEADER_LNG = "lng";
        public static final String HEADER_LIMIT = "limit";
        public static final String HEADER_DETAIL = "withDetail";
        static final Constants $$INSTANCE = new Constants();

        private Constants() {}
    }
}
