/*
 * Retrofit suspend calls for the top lost and top winning betslip lists and for a cache reload.
 */
package fortuna.core.generated.api;

import kotlin.coroutines.Continuation;
import melnotro.dto.JalvedorDataDto;
import kotlin.Unit;

import java.time.LocalDate;
import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Same three paths and signatures as JalvedorControllerApi, so change them together.
 */
public interface ApiApi {
    @GET("topLost")
    Object getTopLostBetslips(@Query("timeSpan") String timeSpan, @Query("country") List<String> countries, @Query("language") String language, Continuation<? super JalvedorDataDto> continuation);

    @GET("topWinning")
    Object getTopWinningBetslips(@Query("timeSpan") String timeSpan, @Query("country") List<String> countries, @Query("language") String language, Continuation<? super JalvedorDataDto> continuation);

    /**
     * Retrofit's string conversion turns date into text, and by default that conversion is
     * toString.
     */
    @GET("reload")
    Object reloadDbDataIntoCache(@Query("date") LocalDate date, @Query("numberOfDays") String numberOfDays, Continuation<? super Unit> continuation);
}
