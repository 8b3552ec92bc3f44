package melnotro.betslips;

import melnotro.coroutines.Continuation;
import melnotro.kotlin.Unit;

public interface PageLoader {
    /**
     * Suspending call with no result value; each implementation decides which page to load.
     */
    Object loadPage(Continuation<? super Unit> continuation);
}
