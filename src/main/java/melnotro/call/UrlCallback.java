/*
 * Callback that only cares about the URL a response came from. It records the request URL from the
 * raw response and passes it to handleUrl for data, errors and exceptions alike.
 */
package melnotro.call;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public abstract class UrlCallback<ResponseData> extends AbstractCallback<ResponseData, ResponseData> {
    public String url;

    public abstract void handleUrl(String url);

    @Override
    public ResponseData processResponse(ResponseData responseData) throws Throwable {
        throw new UnsupportedOperationException("processResponse is not allowed in Response data callback");
    }

    @Override
    public void onData(ResponseData responseData) {
        // The body is ignored; only the recorded URL is passed on.
        handleUrl(this.url);
    }

    @Override
    public void onError(int code, ResponseBody responseBody, String message) {
        handleUrl(this.url);
    }

    @Override
    public void onException(Call<ResponseData> call, Throwable throwable) {
        // On a failure that never reached onResponse, url is still null on first use, or holds the
        // previous response's URL.
        handleUrl(this.url);
    }

    @Override
    public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
        setExecuted(true);
        // The raw response's request is the one that produced it, so after redirects this is the
        // final URL.
        this.url = response.raw().request().url().toString();
        if (response.isSuccessful()) {
            try {
                if (!isCancelled()) {
                    onData(response.body());
                } else {
                    // onCancel has an empty body, so a cancelled callback never calls handleUrl.
                    onCancel();
                }
            } catch (Throwable throwable) {
                if (!call.isCanceled()) {
                    onException(call, throwable);
                } else {
                    onCancel();
                }
            } finally {
                setExecuted(false);
                setCancelled(false);
                releaseResources();
            }
            return;
        }
        onError(response.code(), response.errorBody(), response.message());
        setCancelled(false);
        setExecuted(false);
        releaseResources();
    }
}
