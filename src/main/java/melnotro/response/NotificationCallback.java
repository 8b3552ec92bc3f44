/*
 * Retrofit callback whose only effect is logging under one tag. A network failure is logged as an
 * error together with its throwable, and a successful response as a short debug line. An
 * unsuccessful response is logged at debug level with its status code, message and the error body
 * read as text.
 */
package melnotro.response;

import android.util.Log;

import app.callbacks.StreamUtils;
import okhttp3.ResponseBody;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.InputStream;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class NotificationCallback implements Callback<Object> {

  public static final Companion Companion = new Companion(null);

  @Override
  public void onFailure(Call<Object> call, Throwable t) {
    Log.e("NotificationCallback", "FAILURE", t);
  }

  @Override
  public void onResponse(Call<Object> call, Response<Object> response) {
    String errorText;
    if (response.isSuccessful()) {
      Log.d("NotificationCallback", "success");
    } else {
      ResponseBody errorBody = response.errorBody();
      InputStream byteStream;
      // With no error body the text part is empty, so the logged line ends with a bare separator.
      if (errorBody != null && (byteStream = errorBody.byteStream()) != null) {
        errorText = StreamUtils.INSTANCE.readToString(byteStream);
      } else {
        errorText = "";
      }
      Log.d(
        "NotificationCallback",
        "Error " + response.code() + ": " + response.message() + " - " + errorText
      );
    }
  }

  public static final class Companion {

    public Companion() {}

    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }
  }

}
