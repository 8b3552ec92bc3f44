/*
 * Gives access to the default, IO, main and ticket coroutine contexts; DefaultDispatcherProvider
 * implements it.
 */
package melnotro.dispatch;

import kotlin.coroutines.CoroutineContext;

public interface DispatcherProvider {
	CoroutineContext getDefault();

	CoroutineContext getIO();

	CoroutineContext getMain();

	CoroutineContext getTicket();
}
