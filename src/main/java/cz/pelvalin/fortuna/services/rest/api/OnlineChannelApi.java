/*
 * Suspend Retrofit calls that cancel, check or perform an early cash-out on an item identified by
 * the jalvedorNumber path segment.
 */
package cz.pelvalin.fortuna.services.rest.api;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

import retrofit2.Response;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface OnlineChannelApi {

  /**
   * Retrofit writes an enum query value through toString, so ACCEPT_UPWARD is sent as
   * strategy=ACCEPT_UPWARD.
   */
  enum STRATEGY {
    NONE,
    IGNORE,
    ACCEPT_UPWARD
  }

  String JALVEDOR_NUMBER = "jalvedorNumber";
  OnlineChannelConstants Companion = OnlineChannelConstants.INSTANCE;

  @DELETE("onlineChannels/jalvedor/{jalvedorNumber}/cancel")
  Object cancel(@Path("jalvedorNumber") String jalvedorNumber, Continuation<? super Response<Object>> continuation);

  /**
   * A Unit result discards the body, so success simply means the call returned; a non-2xx status
   * throws HttpException, whereas cancel returns a Response whose status callers inspect.
   */
  @GET("latest/onlineChannels/jalvedor/{jalvedorNumber}/earlyCashout")
  Object checkEarlyCashOut(@Path("jalvedorNumber") String jalvedorNumber, Continuation<? super Unit> continuation);

  /**
   * amount is formatted by Double.toString, so 25 is sent as amount=25.0.
   */
  @POST("latest/onlineChannels/jalvedor/{jalvedorNumber}/earlyCashout")
  Object earlyCashOut(@Path("jalvedorNumber") String jalvedorNumber,@Query("amount") double amount, @Query("strategy") STRATEGY strategy,Continuation<? super Unit> continuation);

  final class OnlineChannelConstants {
    public static final String JALVEDOR_NUMBER = "jalvedorNumber";

    static final OnlineChannelConstants INSTANCE = new OnlineChannelConstants();

    private OnlineChannelConstants() {
    }
  }
}
