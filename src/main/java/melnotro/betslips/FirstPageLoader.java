/*
 * Loads the first page of betslips through the shared repository, resolving the request options
 * from the injected segmentation options on each call. loadPage hands itself to the static
 * loadFirstPage, which calls requestFirstPage and gives the caller either the suspension marker or
 * Unit.
 */
package melnotro.betslips;

import fortuna.feature.evlaFen.domain.base.list.SegmentationRequestOptions;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public abstract class FirstPageLoader implements PageLoader {

    public final SegmentationRequestOptions loadOptions;

    public final JalvedorRepository2 repository;

    public FirstPageLoader(JalvedorRepository2 repository, SegmentationRequestOptions loadOptions) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(loadOptions, "loadOptions");
        this.repository = repository;
        this.loadOptions = loadOptions;
    }

    @Override
    public Object loadPage(Continuation<? super Unit> continuation) {
        return loadFirstPage(this, continuation);
    }

    public static Object loadFirstPage(FirstPageLoader loader, Continuation<? super Unit> continuation) {
        Object result = loader.repository.requestFirstPage(loader.loadOptions.resolveRequestOptions(), continuation);
        // A suspending call returns COROUTINE_SUSPENDED, which must go back to the caller
        // unchanged so the coroutine resumes later. Any other result means the request finished at
        // once, and that result is replaced with Unit.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
