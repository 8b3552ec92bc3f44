/*
 * Declares Retrofit suspend calls that load balances and read or write combined settings. Each
 * call is a Kotlin suspend function, which Java sees as a method that takes a Continuation and
 * returns Object. Paths are constant expressions built from the interface fields, so they can
 * appear inside annotations.
 */
package cz.pelvalin.fortuna.services.rest.api;

import melnotro.jalvedor.BalanceData;
import app.jalvedor.data.CombinedJalvedorSettingsData;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface BasicJalvedorApi {

    String CMS_PATH = "cms-client";
    String JALVEDOR_PATH = "jalvedor";
    Constants Companion = Constants.$$INSTANCE;

    /**
     * There is no leading slash, so this path resolves under the base URL's own path.
     */
    @GET("pams/api/user/balances")
    Object loadBalances(Continuation<? super BalanceData> continuation);

    /**
     * Load and set share cms-client/jalvedor/settings, so changing either constant moves both
     * calls.
     */
    @GET(CMS_PATH + "/" + JALVEDOR_PATH + "/settings")
    Object loadJalvedorSettingsLimitsUser(Continuation<? super CombinedJalvedorSettingsData> continuation);

    @POST(CMS_PATH + "/" + JALVEDOR_PATH + "/settings")
    Object setJalvedorSettingsLimitsUser(@Body CombinedJalvedorSettingsData body, Continuation<? super kotlin.Unit> continuation);

    /**
     * Holds the same values as the interface fields for callers that go through Companion. The
     * annotations read the interface fields, so editing only this class changes no URL.
     */
    final class Constants {
        public static final String CMS_PATH = "cms-client";
        public static final String JALVEDOR_PATH = "jalvedor";
        static final Constants $$INSTANCE = new Constants();

        private Constants() {}
    }
}
