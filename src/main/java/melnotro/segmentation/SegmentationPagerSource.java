/*
 * Paged source that can be cleaned, observed as a Flow, and asked for its first or next page
 * through Continuation-based calls.
 */
package melnotro.segmentation;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import melnotro.paging.DataState;

public interface SegmentationPagerSource extends DataState {
    void clean();

    @Override
    Flow observe();

    @Override
    Object requestFirstPage(Object obj, Continuation continuation);

    @Override
    Object requestNextPage(Continuation continuation);
}
