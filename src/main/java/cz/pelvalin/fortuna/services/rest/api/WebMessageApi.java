/*
 * Fetches web messages for a target, sent as one percent-encoded path segment, through a Retrofit
 * Call that must be executed or enqueued.
 */
package cz.pelvalin.fortuna.services.rest.api;

import fortuna.core.webmessage.data.WebMessageDto;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface WebMessageApi {
  @GET("webmessages/{target}")
  Call<List<WebMessageDto>> getWebMessages(@Path("target") String target);

}
