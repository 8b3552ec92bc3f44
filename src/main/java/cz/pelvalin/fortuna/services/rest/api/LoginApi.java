/*
 * Logs the client in and out via Retrofit Call objects; logout posts a NotificationConfig body,
 * the same type NotificationApi posts to configure notifications.
 */
package cz.pelvalin.fortuna.services.rest.api;

import app.client.ClientLoginResponse;
import melnotro.client.LoginRequest;
import melnotro.notification.NotificationConfig;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LoginApi {

  @POST("_login-native")
  Call<ClientLoginResponse> login(@Body LoginRequest request);

  @POST("_logout-native")
  Call<Object> logout(@Body NotificationConfig data);
}
