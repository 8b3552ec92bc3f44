/*
 * Retrofit declarations for the service's actuator endpoints: cache maintenance for sport data,
 * odds and jalvedor lists, plus reads of health, info, loggers, metrics, prometheus, env and
 * configprops. Each method ends in a Continuation and returns Object, the shape of a Kotlin
 * suspend function, so Retrofit runs the call and resumes the caller with the decoded body. Paths
 * have no leading slash and resolve against the client's base URL, and most results are typed
 * Object and left to the converter.
 */
package fortuna.core.generated.api;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ActuatorApi {
    /**
     * id and iconName travel as query parameters; Retrofit leaves out a null iconName instead of
     * sending it.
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
     * Despite its name, this sends a GET to sportdata/get/{id}, and the request carries only the
     * id.
     */
    @GET("actuator/cache/sportdata/get/{id}")
    Object clear(@Path("id") long id, Continuation<Object> continuation);

    @DELETE("actuator/cache/sportdata/evict/{id}")
    Object evict(@Path("id") long id, Continuation<? super Boolean> continuation);

    @GET("actuator/cache/sportdata/list")
    Object listSportData(Continuation<? super List<Object>> continuation);

    @DELETE("actuator/cache/sportdata/remove/{id}")
    Object remove(@Path("id") long id, Continuation<Object> continuation);

    @GET("actuator/health")
    Object handle8(Continuation<Object> continuation);

    /**
     * Retrofit percent-encodes the path value, so a slash in it stays within one segment instead
     * of adding one.
     */
    @GET("actuator/health/{path}")
    Object handle7(@Path("path") String path, Continuation<Object> continuation);

    @GET("actuator/info")
    Object handle6(Continuation<Object> continuation);

    @GET("actuator/loggers")
    Object handle5(Continuation<Object> continuation);

    @GET("actuator/loggers/{name}")
    Object handle4(@Path("name") String name, Continuation<Object> continuation);

    /**
     * Same path as handle4 but sent as POST, with the logger name as the only input.
     */
    @POST("actuator/loggers/{name}")
    Object handle(@Path("name") String name, Continuation<Object> continuation);

    @GET("actuator/metrics")
    Object handle3(Continuation<Object> continuation);

    @GET("actuator/metrics/{requiredMetricName}")
    Object handle2(@Path("requiredMetricName") String requiredMetricName, Continuation<Object> continuation);

    @GET("actuator/prometheus")
    Object handle1(Continuation<Object> continuation);

    @GET("actuator/env/{toMatch}")
    Object handle9(@Path("toMatch") String toMatch, Continuation<Object> continuation);

    @GET("actuator/env")
    Object handle10(Continuation<Object> continuation);

    @GET("actuator/configprops/{prefix}")
    Object handle11(@Path("prefix") String prefix, Continuation<Object> continuation);

    @GET("actuator/configprops")
    Object handle12(Continuation<Object> continuation);

    /**
     * Odds lists decode as BigDecimal, which keeps decimal values exact instead of rounding them
     * through double.
     */
    @GET("actuator/cache/odds/list/lost")
    Object listLostOdds(Continuation<? super List<? extends BigDecimal>> continuation);

    @GET("actuator/cache/odds/list/winning")
    Object listWinningOdds(Continuation<? super List<? extends BigDecimal>> continuation);

    @GET("actuator/cache/jalvedor/list/lost/{timespan}")
    Object listLostJalvedor(@Path("timespan") String timespan, Continuation<? super List<Object>> continuation);

    @GET("actuator/cache/jalvedor/list/winning/{timespan}")
    Object listWinningJalvedor(@Path("timespan") String timespan, Continuation<? super List<Object>> continuation);

    /**
     * The Unit result means the response body is discarded; only success or failure reaches the
     * caller.
     */
    @GET("actuator/admin/initialDataLoad")
    Object initialDbLoad(Continuation<? super Unit> continuation);

    @GET("actuator")
    Object links(Continuation<? super Map<String, ? extends Map<String, Object>>> continuation);
}
