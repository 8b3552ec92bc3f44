package melnotro.dispatch2;

import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.coroutines.CoroutineContext;

public final class DefaultDispatcherProvider implements DispatcherProvider {
    @Override // melnotro.dispatch2.DispatcherProvider
    public CoroutineContext getMain() {
        return Dispatchers.getMain();
    }

    @Override // melnotro.dispatch2.DispatcherProvider
    public CoroutineContext getIO() {
        return Dispatchers.getIO();
    }

    @Override // melnotro.dispatch2.DispatcherProvider
    public CoroutineContext getDefault() {
        return Dispatchers.getDefault();
    }

    @Override // melnotro.dispatch2.DispatcherProvider
    public CoroutineContext getTicket() {
        // Each call creates a new single-thread executor. Work runs serially only among coroutines
        // that share one returned context.
        ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
        Intrinsics.checkNotNullExpressionValue(newSingleThreadExecutor, "newSingleThreadExecutor()");
        return ExecutorsKt.from(newSingleThreadExecutor);
    }
}
