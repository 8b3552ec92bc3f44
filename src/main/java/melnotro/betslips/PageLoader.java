/*
 * Suspending page-load contract that completes with Unit; FirstPageLoader implements it.
 */
package melnotro.betslips;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public interface PageLoader {
    Object loadPage(Continuation<? super Unit> continuation);
}
