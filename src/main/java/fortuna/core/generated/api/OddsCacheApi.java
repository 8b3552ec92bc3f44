/*
 * Two suspend GET calls that return the lost and winning odds cache lists, each decoded as a list
 * of BigDecimal.
 */
package fortuna.core.generated.api;

import kotlin.coroutines.Continuation;

import java.math.BigDecimal;
import java.util.List;

import retrofit2.http.GET;

public interface OddsCacheApi {
    @GET("actuator/cache/odds/list/lost")
    Object listLostOdds(Continuation<? super List<? extends BigDecimal>> continuation);

    @GET("actuator/cache/odds/list/winning")
    Object listWinningOdds(Continuation<? super List<? extends BigDecimal>> continuation);
}
