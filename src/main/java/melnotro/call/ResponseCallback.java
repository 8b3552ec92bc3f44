/*
 * Callback that hands the response body straight to onData on the thread Retrofit calls it on,
 * with no processing step. Cancellation is checked before delivery, and exceptions thrown by
 * onData go to onException or onCancel. Flags are reset and resources released on every path.
 */
package melnotro.call;

import retrofit2.Call;
import retrofit2.Response;

public abstract class ResponseCallback<ResponseData> extends AbstractCallback<ResponseData, ResponseData> {
    public static final int $stable = 8;
    private Call<ResponseData> originalCall;

    public final Call<ResponseData> getOriginalCall() {
        return this.originalCall;
    }

    @Override
    public ResponseData processResponse(ResponseData responseData) throws Throwable {
        // Always throws, because the body is delivered as is and the model type equals the body
        // type.
        throw new UnsupportedOperationException("processResponse is not allowed in Response data callback");
    }

    @Override
    public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
        this.originalCall = call;
        setExecuted(true);
        if (response.isSuccessful()) {
            try {
                if (!isCancelled()) {
                    onData(response.body());
                } else {
                    onCancel();
                }
            } catch (Throwable throwable) {
                // Retrofit's own cancel state decides here, not the callback's flag checked above.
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
