/*
 * Retrofit suspend calls for the sport data cache: read one entry, list entries, set or set
 * temporarily by id and icon name, evict, remove, and fetch cache info.
 */
package fortuna.core.generated.api;

import kotlin.coroutines.Continuation;

import java.util.List;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface SportDataCacheApi {
    /**
     * Named clear, yet it sends a GET to sportdata/get/{id}.
     */
    @GET("actuator/cache/sportdata/get/{id}")
    Object clear(@Path("id") long id, Continuation<Object> continuation);

    @DELETE("actuator/cache/sportdata/evict/{id}")
    Object evict(@Path("id") long id, Continuation<? super Boolean> continuation);

    @GET("actuator/cache/sportdata/list")
    Object listSportData(Continuation<? super List<Object>> continuation);

    @DELETE("actuator/cache/sportdata/remove/{id}")
    Object remove(@Path("id") long id, Continuation<Object> continuation);

    /**
     * Both set calls put id and iconName in the query string; Retrofit drops a null iconName.
     */
    @POST("actuator/cache/sportdata/set")
    Object set(@Query("id") long id, @Query("iconName") String iconName, Continuation<Object> continuation);

    @GET("actuator/cache/sportdata/info")
    Object sportDataCacheInfo(Continuation<Object> continuation);

    @POST("actuator/cache/sportdata/setTemporarily")
    Object setTemporarily(@Query("id") long id, @Query("iconName") String iconName, Continuation<Object> continuation);
}
