/*
 * Retrofit suspend calls for top lost and top winning betslips and for reloading stored data into
 * the cache.
 */
package fortuna.core.generated.api;

import kotlin.coroutines.Continuation;
import melnotro.dto.JalvedorDataDto;
import kotlin.Unit;

import java.time.LocalDate;
import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface JalvedorControllerApi {
    /**
     * Paths have no leading slash, so they resolve below the base URL's path instead of replacing
     * it.
     */
    @GET("topLost")
    Object getTopLostBetslips(@Query("timeSpan") String timeSpan, @Query("country") List<String> countries, @Query("language") String language, Continuation<? super JalvedorDataDto> continuation);

    @GET("topWinning")
    Object getTopWinningBetslips(@Query("timeSpan") String timeSpan, @Query("country") List<String> countries, @Query("language") String language, Continuation<? super JalvedorDataDto> continuation);

    @GET("reload")
    Object reloadDbDataIntoCache(@Query("date") LocalDate date, @Query("numberOfDays") String numberOfDays, Continuation<? super Unit> continuation);
}
