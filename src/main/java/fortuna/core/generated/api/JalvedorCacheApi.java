package fortuna.core.generated.api;

import kotlin.coroutines.Continuation;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Same jalvedor list paths as ActuatorApi and CacheApiApi. The timespan travels in the path.
 */
public interface JalvedorCacheApi {
    @GET("actuator/cache/jalvedor/list/lost/{timespan}")
    Object listLostJalvedor(@Path("timespan") String timespan, Continuation<? super List<Object>> continuation);

    @GET("actuator/cache/jalvedor/list/winning/{timespan}")
    Object listWinningJalvedor(@Path("timespan") String timespan, Continuation<? super List<Object>> continuation);
}
