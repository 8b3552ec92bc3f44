/*
 * One suspend call that reads cache info for a named instance, with the result left untyped.
 */
package fortuna.core.generated.api;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface CacheInfoApi {
    @GET("actuator/cache/info/{instance}")
    Object cacheInfo(@Path("instance") String instance, Continuation<Object> continuation);
}
