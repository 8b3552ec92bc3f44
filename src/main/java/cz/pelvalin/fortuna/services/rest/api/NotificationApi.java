/*
 * Posts a notification configuration to the server as a Retrofit Call, which sends nothing until
 * it is executed or enqueued.
 */
package cz.pelvalin.fortuna.services.rest.api;

import melnotro.notification.NotificationConfig;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface NotificationApi {

  @POST("notify/configure")
  Call<Object> configure(@Body NotificationConfig config);
}
