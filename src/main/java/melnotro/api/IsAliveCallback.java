/*
 * Ignores every outcome of a request, because its data, HTTP error and exception handlers are all
 * empty.
 */
package melnotro.api;

import melnotro.call.ResponseCallback;

import retrofit2.Call;

public final class IsAliveCallback extends ResponseCallback<Object> {
    @Override
    public void onData(Object data) {
    }

    @Override
    public void onError(int code, okhttp3.ResponseBody errorBody, String message) {
    }

    @Override
    public void onException(Call<Object> call, Throwable t) {
    }
}
