/*
 * Retrofit interface with one coroutine-suspending GET to playerStatistics, returning the raw
 * Response around PlayerStatisticsResponse.
 */
package fortuna.feature.home.domain;

import app.home.model.PlayerStatisticsResponse;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.GET;

public interface KycApi {
    @GET("playerStatistics")
    Object getPlayerStatistics(Continuation<? super Response<PlayerStatisticsResponse>> continuation);
}
