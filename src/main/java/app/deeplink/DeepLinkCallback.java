/*
 * Turns the outcome of a deep-link request into an Intent posted on a LiveData. A response
 * carrying a link is parsed as a Uri and resolved to an Intent by Navigation. An error, an
 * exception, a null response or a null link each post null instead, so observers see a value after
 * any failure too.
 */
package app.deeplink;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import cz.pelvalin.fortuna.utils.navigation.Navigation;

import app.datetime.DeepLinkResponse;
import okhttp3.ResponseBody;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;
import melnotro.call.ResponseCallback;

import retrofit2.Call;

public final class DeepLinkCallback extends ResponseCallback<DeepLinkResponse> {
    public final Context context;
    /**
     * Receives the resolved Intent, or null on failure, and is shared with the code that created
     * this callback and observes it.
     */
    public final MutableLiveData<Intent> result;

    public DeepLinkCallback(MutableLiveData<Intent> mutableLiveData, Context context) {
        this.result = mutableLiveData;
        this.context = context;
    }

    @Override
    public void onError(int i, ResponseBody errorBody, String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        this.result.setValue(null);
    }

    @Override
    public void onException(Call<DeepLinkResponse> call, Throwable t) {
        Intrinsics.checkNotNullParameter(t, "t");
        this.result.setValue(null);
    }

    @Override
    public void onData(DeepLinkResponse deepLinkResponse) {
        String deepLink;
        MutableLiveData<Intent> mutableLiveData = this.result;
        Intent intent = null;
        // The short-circuit keeps getDeepLink from being called on a null response, and deepLink
        // is only assigned and used when both the response and the link are non-null.
        if (!(deepLinkResponse == null || (deepLink = deepLinkResponse.getDeepLink()) == null)) {
            Context context = this.context;
            Navigation navigation = Navigation.INSTANCE;
            Uri parse = Uri.parse(deepLink);
            Intrinsics.checkNotNullExpressionValue(parse, "parse(it)");
            intent = navigation.resolveIntent(context, parse, null);
        }
        // LiveData's setValue must run on the main thread, so this assumes the callback is
        // delivered there.
        mutableLiveData.setValue(intent);
    }
}
