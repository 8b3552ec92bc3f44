/*
 * Saves a new filter set and then reloads the list. applyFilters keeps the sort type that is
 * already stored, or null if nothing is stored, joins it with the given filters, stores the result
 * and then asks the page loader for a page as a suspending call.
 */
package fortuna.feature.evlaFen.domain.base.list;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;
import melnotro.betslips.PageLoader;
import kotlin.Unit;

public abstract class BaseSegmentationUseCase {
    public final BaseSegmentationRepository.SegmentationType segmentationType;
    public final BaseSegmentationRepository repository;
    public final PageLoader pageLoader;

    public BaseSegmentationUseCase(BaseSegmentationRepository.SegmentationType segmentationType2, BaseSegmentationRepository baseSegmentationRepository, PageLoader pageLoader2) {
        Intrinsics.checkNotNullParameter(baseSegmentationRepository, "repository");
        Intrinsics.checkNotNullParameter(pageLoader2, "requestFirstBetsPageBaseUseCase");
        this.segmentationType = segmentationType2;
        this.repository = baseSegmentationRepository;
        this.pageLoader = pageLoader2;
    }

    /**
     * Stores first and loads second, so the page is requested only after the new segmentation is
     * in the repository.
     */
    public final Object applyFilters(BaseSegmentationRepository.Filters filters, Continuation<? super Unit> continuation) {
        BaseSegmentationRepository.Segmentation load = this.repository.load();
        BaseSegmentationRepository.SegmentationType segmentationType2 = null;
        if (load != null) {
            segmentationType2 = load.getSegmentationType();
        }
        this.repository.store(new BaseSegmentationRepository.Segmentation(segmentationType2, filters));
        Object loadPage = this.pageLoader.loadPage(continuation);
        // Pass the suspension marker through when loading suspends
        if (loadPage == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return loadPage;
        }
        // Reached when loading finishes without suspending.
        return Unit.INSTANCE;
    }
}
