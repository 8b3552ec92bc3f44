/*
 * Contract for storing, clearing and observing search history, with suspend-style methods that
 * take a Continuation.
 */
package app.home;

import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.Continuation;
import melnotro.result.Outcome;
import melnotro.search3.SearchResult;
import kotlin.Unit;

public interface HistoryRepository<D> {
    Object addToHistory(D d, int i, Continuation<? super Unit> continuation);

    Object clearHistory(String str, Continuation<? super Unit> continuation);

    Flow<Outcome<SearchResult<D>>> observeHistory();

    public static final class DefaultImpls {
        public static Object addToHistory(HistoryRepository historyRepository, Object obj, int i, Continuation continuation, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: addToHistory");
            }
            // When bit 2 of the mask is set, the caller omitted the second argument, so it becomes
            // 5. For example, mask 2 replaces i with 5, and mask 0 passes i through. A non-null
            // marker throws instead.
            if ((mask & 2) != 0) {
                i = 5;
            }
            return historyRepository.addToHistory(obj, i, continuation);
        }
    }
}
