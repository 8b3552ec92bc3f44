/*
 * Supplies coroutine contexts. Three of them are the standard kotlinx Dispatchers. The ticket
 * context is backed by one single-thread executor, so work sent to it runs one task at a time.
 */
package melnotro.dispatch;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.ExecutorsKt;

public final class DefaultDispatcherProvider implements DispatcherProvider {
	private final ExecutorService ticketExecutor = Executors.newSingleThreadExecutor();
	/**
	 * Each provider instance gets its own executor and thread. Every getTicket call returns this
	 * same wrapped dispatcher.
	 */
	private final CoroutineContext ticketContext = ExecutorsKt.from(ticketExecutor);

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
		// One single-thread dispatcher shared by every call.
		return ticketContext;
	}
}
