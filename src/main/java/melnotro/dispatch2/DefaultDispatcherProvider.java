package melnotro.dispatch2;

import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.coroutines.CoroutineContext;

public final class DefaultDispatcherProvider implements DispatcherProvider {
    private CoroutineContext ticket;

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
    public synchronized CoroutineContext getTicket() {
        // One single-thread executor is created on first use and shared by every call, so work
        // dispatched to the returned context runs serially.
        if (ticket == null) {
            ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
            Intrinsics.checkNotNullExpressionValue(newSingleThreadExecutor, "newSingleThreadExecutor()");
            ticket = ExecutorsKt.from(newSingleThreadExecutor);
        }
        return ticket;
    }
}
