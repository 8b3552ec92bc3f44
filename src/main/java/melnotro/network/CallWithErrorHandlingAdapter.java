/*
 * Wraps a Retrofit CallAdapter so that each Call is first wrapped in an ErrorMappingCall, then
 * adapted by the delegate. The response type comes unchanged from the delegate, so body conversion
 * is unaffected.
 */
package melnotro.network;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;

public final class CallWithErrorHandlingAdapter implements CallAdapter<Object, Call<?>> {

    public final CallAdapter<Object, Call<?>> delegate;

    public CallWithErrorHandlingAdapter(CallAdapter<Object, Call<?>> delegateAdapter) {
        Intrinsics.checkNotNullParameter(delegateAdapter, "delegateAdapter");
        delegate = delegateAdapter;
    }

    @Override
    public Call<?> adapt(Call<Object> call) {
        Intrinsics.checkNotNullParameter(call, "call");
        // The wrapping happens before delegation, so whatever the delegate returns runs on top of
        // the error-mapping call.
        Call<?> adapt = delegate.adapt(new ErrorMappingCall(call));
        Intrinsics.checkNotNullExpressionValue(adapt, "delegateAdapter.adapt(CallWithErrorHandling(call))");
        return adapt;
    }

    @Override
    public Type responseType() {
        return delegate.responseType();
    }
}
