/*
 * Extends DataState, re-declaring observe and both page requests, and adds clean; Continuation
 * parameters mark Kotlin suspend functions.
 */
package melnotro.paging;

import kotlinx.coroutines.flow.Flow;
import melnotro.paging.DataState;
import kotlin.coroutines.Continuation;

public interface PagedDataFeed extends DataState {
    void clean();

    @Override
    Flow observe();

    @Override
    Object requestFirstPage(Object params, Continuation continuation);

    @Override
    Object requestNextPage(Continuation continuation);
}
