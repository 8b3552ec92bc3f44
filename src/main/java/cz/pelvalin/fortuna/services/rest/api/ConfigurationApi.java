/*
 * Declares Retrofit suspend calls that fetch app configuration from one endpoint, either with a
 * caller-chosen type query or with the type fixed in the relative URL as BETTING or TICKET_ARENA,
 * each decoded into its own DTO.
 */
package cz.pelvalin.fortuna.services.rest.api;

import app.config.AppConfiguration;
import app.config.CmsBettingConfigurationDto;
import app.config.EvlaFenConfig;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ConfigurationApi {

    /**
     * Every call here returns a Response wrapper, so a non-2xx status reaches the caller as a
     * value to inspect rather than as a thrown exception.
     */
    @GET("app/configuration")
    Object getConfiguration(@Query("type") String type,
                            Continuation<? super Response<AppConfiguration>> continuation);

    @GET("app/configuration?type=BETTING")
    Object getCmsBettingConfiguration(
        Continuation<? super Response<CmsBettingConfigurationDto>> continuation);

    @GET("app/configuration?type=TICKET_ARENA")
    Object getCmsEvlaFenConfiguration(
            Continuation<? super Response<EvlaFenConfig>> continuation);
}
