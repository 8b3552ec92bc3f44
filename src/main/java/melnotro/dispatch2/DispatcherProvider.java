/*
 * Declares the four coroutine contexts an implementation hands out: default, IO, main and ticket.
 */
package melnotro.dispatch2;

import kotlin.coroutines.CoroutineContext;

public interface DispatcherProvider {
    CoroutineContext getDefault();

    CoroutineContext getIO();

    CoroutineContext getMain();

    CoroutineContext getTicket();
}
