/*
 * Base Retrofit callback that keeps two flags, cancelled and executed, and splits outcomes into
 * onData, onError, onException and onCancel. Subclasses supply onResponse and processResponse,
 * while the failure path is handled here.
 */
package melnotro.call;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class AbstractCallback<ResponseModel, Model> implements Callback<ResponseModel> {
    public static final int $stable = 8;
    private boolean isCancelled;
    private boolean isExecuted;

    public final void onCancel() {
    }

    public final void releaseResources() {
    }

    /**
     * Only sets the flag and leaves the network call untouched. Subclasses read the flag before
     * delivering data.
     */
    public final void cancel() {
        this.isCancelled = true;
    }

    public final boolean isCancelled() {
        return this.isCancelled;
    }

    public final boolean isExecuted() {
        return this.isExecuted;
    }

    public abstract void onData(Model model);

    public abstract void onError(int code, ResponseBody responseBody, String message);

    public abstract void onException(Call<ResponseModel> call, Throwable throwable);

    @Override
    public abstract void onResponse(Call<ResponseModel> call, Response<ResponseModel> response);

    @Override
    public void onFailure(Call<ResponseModel> call, Throwable throwable) {
        // Executed stays true only while the failure is dispatched. Both flags are reset
        // afterwards, so the callback can be reused.
        this.isExecuted = true;
        // Retrofit's own cancel state picks between onCancel and onException here, not this
        // class's cancelled flag.
        if (call.isCanceled()) {
            onCancel();
        } else {
            onException(call, throwable);
        }
        this.isCancelled = false;
        this.isExecuted = false;
        releaseResources();
    }

    public abstract Model processResponse(ResponseModel responseModel) throws Throwable;

    public final void setCancelled(boolean cancelled) {
        this.isCancelled = cancelled;
    }

    public final void setExecuted(boolean executed) {
        this.isExecuted = executed;
    }
}
