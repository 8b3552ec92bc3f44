package melnotro.paging;

import melnotro.d00.c;
import melnotro.datasource.DataState;
import melnotro.coroutines.Continuation;

/**
 * Adds clean() to DataState; the other three methods are redeclared from it.
 */
public interface PagedDataSource extends DataState {
    void clean();

    @Override
    c observe();

    @Override
    Object requestFirstPage(Object params, Continuation continuation);

    @Override
    Object requestNextPage(Continuation continuation);
}
