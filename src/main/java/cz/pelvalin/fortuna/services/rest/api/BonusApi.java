/*
 * Declares Retrofit calls for bonus activation, listing and enhancements. Lazy Call objects, which
 * send nothing until execute or enqueue, sit beside suspend methods that take a Continuation.
 * Activate and deactivate both put the id in a benefitId header and the payload in a form field
 * named body.
 */
package cz.pelvalin.fortuna.services.rest.api;

import melnotro.jalvedor.JalvedorEnhancementInfo;
import melnotro.bonus.BonusesResponse;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface BonusApi {

    String HEADER_BENEFIT_ID = "benefitId";
    Constants Companion = Constants.$$INSTANCE;

    /**
     * Call<Void> discards any reply body, so only the status shows whether the activation
     * succeeded.
     */
    @FormUrlEncoded
    @POST("bonus/activate")
    Call<Void> activate(@Header(HEADER_BENEFIT_ID) String id, @Field("body") String body);

    @GET("bonus/allactive")
    Call<BonusesResponse> getAll();

    @FormUrlEncoded
    @POST("bonus/deactivate")
    Call<Void> deactivate(@Header(HEADER_BENEFIT_ID) String id, @Field("body") String body);

    @GET("jalvedorEnhancements")
    Object getJalvedorEnhancements(Continuation<? super List<JalvedorEnhancementInfo>> continuation);

    /**
     * systemName is percent-encoded into one path segment, and a null value makes Retrofit throw
     * before anything is sent.
     */
    @POST("jalvedorEnhancements/{systemName}")
    Object activateJalvedorEnhancement(@Path("systemName") String systemName, Continuation<? super Unit> continuation);

    final class Constants {
        public static final String HEADER_BENEFIT_ID = "benefitId";
        static final Constants $$INSTANCE = new Constants();

        private Constants() {}
    }
}
