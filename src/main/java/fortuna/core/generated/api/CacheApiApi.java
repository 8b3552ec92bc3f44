/*
 * Retrofit suspend calls that cover every actuator cache endpoint in one interface: sport data
 * set, read, list, evict and remove, the odds and jalvedor lists, and per-instance cache info.
 */
package fortuna.core.generated.api;

import kotlin.coroutines.Continuation;

import java.math.BigDecimal;
import java.util.List;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Repeats the cache paths of ActuatorApi, SportDataCacheApi, OddsCacheApi, JalvedorCacheApi and
 * CacheInfoApi, so a path change has to be made in each of them.
 */
public interface CacheApiApi {
    /**
     * set and setTemporarily send identical query parameters and differ only in the path.
     */
    @POST("actuator/cache/sportdata/set")
    Object set(@Query("id") long id, @Query("iconName") String iconName, Continuation<Object> continuation);

    @GET("actuator/cache/sportdata/info")
    Object sportDataCacheInfo(Continuation<Object> continuation);

    @POST("actuator/cache/sportdata/setTemporarily")
    Object setTemporarily(@Query("id") long id, @Query("iconName") String iconName, Continuation<Object> continuation);

    @GET("actuator/cache/info/{instance}")
    Object cacheInfo(@Path("instance") String instance, Continuation<Object> continuation);

    /**
     * Named clear but issues a GET to sportdata/get/{id}, the same request as ActuatorApi.clear.
     */
    @GET("actuator/cache/sportdata/get/{id}")
    Object clear(@Path("id") long id, Continuation<Object> continuation);

    /**
     * evict and remove both send DELETE with the id in the path; only evict has a typed Boolean
     * result.
     */
    @DELETE("actuator/cache/sportdata/evict/{id}")
    Object evict(@Path("id") long id, Continuation<? super Boolean> continuation);

    @GET("actuator/cache/odds/list/lost")
    Object listLostOdds(Continuation<? super List<? extends BigDecimal>> continuation);

    @GET("actuator/cache/odds/list/winning")
    Object listWinningOdds(Continuation<? super List<? extends BigDecimal>> continuation);

    @GET("actuator/cache/sportdata/list")
    Object listSportData(Continuation<? super List<Object>> continuation);

    /**
     * The timespan goes into the path, so Retrofit rejects a null value when it builds the
     * request.
     */
    @GET("actuator/cache/jalvedor/list/lost/{timespan}")
    Object listLostJalvedor(@Path("timespan") String timespan, Continuation<? super List<Object>> continuation);

    @GET("actuator/cache/jalvedor/list/winning/{timespan}")
    Object listWinningJalvedor(@Path("timespan") String timespan, Continuation<? super List<Object>> continuation);

    @DELETE("actuator/cache/sportdata/remove/{id}")
    Object remove(@Path("id") long id, Continuation<Object> continuation);
}
