/*
 * Retrofit callback that moves response processing to a new background thread and delivers results
 * on the Android main thread. On success, onResponse starts a thread that runs processResponse on
 * the body. That thread then posts onData or onCancel, or onException if processing throws,
 * followed by a posted flag reset. Error responses go straight to onError on the calling thread,
 * with the flags reset at once.
 */
package melnotro.call;

import android.os.Handler;
import android.os.Looper;

import melnotro.util.Cacheable;

import java.util.Objects;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

@Cacheable
public abstract class MainThreadCallback<ResponseModel, Model> extends AbstractCallback<ResponseModel, Model> {
    /**
     * Set on every response, successful or not.
     */
    public Call<ResponseModel> lastCall;
    /**
     * Bound to the main looper when the callback is constructed. Each delivery and the flag reset
     * go through it, and the looper runs them in the order they were posted.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static final void deliverData$lambda$0(final boolean cancelled, final MainThreadCallback mainThreadCallback, final Object data) {
        if (cancelled) {
            mainThreadCallback.onCancel();
        } else {
            mainThreadCallback.onData(data);
        }
    }

    public static final void deliverException$lambda$1(MainThreadCallback mainThreadCallback, Throwable throwable) {
        // The call is passed as null here, so onException implementations must accept a null call.
        mainThreadCallback.onException(null, throwable);
    }

    // Processes the body off the main thread and posts the outcome back to it.
    public static final void deliverResponse$lambda$2(Response response, MainThreadCallback mainThreadCallback) {
        try {
            Object body = response.body();
            // A null body reaches onData as null, without processResponse.
            final Object processResponse = body != null ? mainThreadCallback.processResponse(body) : null;
            // Read on the main thread when the posted Runnable runs, before the reset posted
            // by the finally block; a cancel made before delivery yields onCancel.
            mainThreadCallback.mainHandler.post(new Runnable() {
                @Override
                public final void run() {
                    MainThreadCallback.deliverData$lambda$0(mainThreadCallback.isCancelled(), mainThreadCallback, processResponse);
                }
            });
        } catch (Throwable throwable) {
            mainThreadCallback.mainHandler.post(new Runnable() {
                @Override
                public final void run() {
                    MainThreadCallback.deliverException$lambda$1(mainThreadCallback, throwable);
                }
            });
        } finally {
            // Flags are reset on the main thread, after the posted delivery has run.
            mainThreadCallback.mainHandler.post(new Runnable() {
                @Override
                public final void run() {
                    mainThreadCallback.setExecuted(false);
                    mainThreadCallback.setCancelled(false);
                }
            });
            // Runs on the worker thread, possibly before the posted delivery has run on the main
            // thread.
            mainThreadCallback.releaseResources();
        }
    }

    @Override
    public void onResponse(Call<ResponseModel> call, final Response<ResponseModel> response) {
        setExecuted(true);
        this.lastCall = call;
        if (response.isSuccessful()) {
            // One new thread per successful response; processResponse runs there, so it must not
            // touch views.
            new Thread(new Runnable() {
                @Override
                public final void run() {
                    MainThreadCallback.deliverResponse$lambda$2(response, MainThreadCallback.this);
                }
            }).start();
            return;
        }
        int code = response.code();
        ResponseBody errorBody = response.errorBody();
        // Throws NullPointerException when the error response has no error body, before onError
        // runs and before the flags are reset.
        Objects.requireNonNull(errorBody);
        String message = response.message();
        onError(code, errorBody, message);
        setExecuted(false);
        setCancelled(false);
        releaseResources();
    }
}
