/*
 * Serves the BetsSegmentationRepository contract with an ATTRACTIVITY segmentation. load, observe
 * and store pass straight to a private DefaultSegmentationRepository created in the constructor
 * with ATTRACTIVITY as its starting segmentation. Two instances therefore hold two separate
 * delegates.
 */
package melnotro.evlafen;

import fortuna.feature.evlaFen.domain.base.list.BaseSegmentationRepository;

import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.internal.Intrinsics;
import melnotro.search2.DefaultSegmentationRepository;
import evlafen.usecases.BetsSegmentationRepository;

public final class AttractivitySegmentationStore implements BetsSegmentationRepository, BaseSegmentationRepository {
    private final DefaultSegmentationRepository delegate;

    public AttractivitySegmentationStore() {
        DefaultSegmentationRepository segmentationRepository = new DefaultSegmentationRepository(new BaseSegmentationRepository.Segmentation(BaseSegmentationRepository.SegmentationType.ATTRACTIVITY, null, 2, null));
        this.delegate = segmentationRepository;
    }

    @Override
    public BaseSegmentationRepository.Segmentation load() {
        return this.delegate.load();
    }

    @Override
    public Flow<BaseSegmentationRepository.Segmentation> observe() {
        return this.delegate.observe();
    }

    @Override
    public void store(BaseSegmentationRepository.Segmentation segmentation) {
        // A null segmentation fails this check before the delegate is touched.
        Intrinsics.checkNotNullParameter(segmentation, "segmentation");
        this.delegate.store(segmentation);
    }
}
