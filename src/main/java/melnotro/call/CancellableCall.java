/*
 * Pairs a Retrofit call with the callback it was enqueued with, so both can be cancelled together.
 * A handle comes from the factory, the companion or the static create. Each of these builds the
 * handle, enqueues the call with its callback and returns it. cancelCall acts on both the call and
 * the callback, and isActive reads the executed state of both.
 */
package melnotro.call;

import retrofit2.Call;

public final class CancellableCall<ResponseModel, Model> {
    public static final Factory FACTORY = new Factory();
    public static final int stableSize;
    public final Call<ResponseModel> call;
    public final AbstractCallback<ResponseModel, Model> callback;

    public static final class Factory {
        public Factory() {
        }

        public final <ResponseModel, Model> CancellableCall<ResponseModel, Model> start(Call<ResponseModel> call, AbstractCallback<ResponseModel, Model> abstractCallback) {
            CancellableCall<ResponseModel, Model> cancellableCall = new CancellableCall<>(call, abstractCallback);
            // Enqueueing happens before the handle is returned, so the request is already in
            // flight when the caller gets it. The static accessors read the call and callback
            // fields.
            CancellableCall.access$getCall$p(cancellableCall).enqueue(CancellableCall.access$getCallback$p(cancellableCall));
            return cancellableCall;
        }
    }

    static {
        stableSize = 8;
    }

    /**
     * The names the callers start a call by: Kotlin's CancellableCall.create and Java's
     * CancellableCall.Companion.create, both the factory's start (enqueue, then return the handle).
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final <ResponseModel, Model> CancellableCall<ResponseModel, Model> create(Call<ResponseModel> call, AbstractCallback<ResponseModel, Model> abstractCallback) {
            return FACTORY.start(call, abstractCallback);
        }
    }

    public static <ResponseModel, Model> CancellableCall<ResponseModel, Model> create(Call<ResponseModel> call, AbstractCallback<ResponseModel, Model> abstractCallback) {
        return FACTORY.start(call, abstractCallback);
    }

    public CancellableCall(Call<ResponseModel> call, AbstractCallback<ResponseModel, Model> abstractCallback) {
        this.call = call;
        this.callback = abstractCallback;
    }

    public static final Call access$getCall$p(CancellableCall cancellableCall) {
        return cancellableCall.call;
    }

    public static final AbstractCallback access$getCallback$p(CancellableCall cancellableCall) {
        return cancellableCall.callback;
    }

    /**
     * Both steps matter. A call not yet answered then fails with Retrofit reporting it cancelled,
     * which leads to onCancel. The flag makes a response already being delivered end in onCancel
     * too.
     */
    public final void cancelCall() {
        this.call.cancel();
        this.callback.cancel();
    }

    /**
     * True when Retrofit reports the call executed or enqueued, or when the callback is
     * mid-delivery.
     */
    public final boolean isActive() {
        if (this.call.isExecuted() || this.callback.isExecuted()) {
            return true;
        }
        return false;
    }
}
