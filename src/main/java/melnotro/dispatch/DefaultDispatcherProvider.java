package melnotro.dispatch;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.ExecutorsKt;

public final class DefaultDispatcherProvider implements DispatcherProvider {
	@Override
	public CoroutineContext getDefault() {
		return Dispatchers.getDefault();
	}

	@Override
	public CoroutineContext getIO() {
		return Dispatchers.getIO();
	}

	@Override
	public CoroutineContext getMain() {
		return Dispatchers.getMain();
	}

	@Override
	public CoroutineContext getTicket() {
		// A new single-thread dispatcher on every call.
		ExecutorService executor = Executors.newSingleThreadExecutor();
		return ExecutorsKt.from(executor);
	}
}
