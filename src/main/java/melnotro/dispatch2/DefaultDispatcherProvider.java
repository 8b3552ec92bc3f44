package melnotro.dispatch2;

import melnotro.a00.f1;
import melnotro.a00.t0;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.coroutines.CoroutineContext;

public final class DefaultDispatcherProvider implements DispatcherProvider {
    @Override // melnotro.dispatch2.DispatcherProvider
    public CoroutineContext getMain() {
        return t0.c();
    }

    @Override // melnotro.dispatch2.DispatcherProvider
    public CoroutineContext getIO() {
        return t0.b();
    }

    @Override // melnotro.dispatch2.DispatcherProvider
    public CoroutineContext getDefault() {
        return t0.a();
    }

    @Override // melnotro.dispatch2.DispatcherProvider
    public CoroutineContext getTicket() {
        // Each call creates a new single-thread executor. Work runs serially only among coroutines
        // that share one returned context.
        ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
        Intrinsics.checkNotNullExpressionValue(newSingleThreadExecutor, "newSingleThreadExecutor()");
        return f1.b(newSingleThreadExecutor);
    }
}
