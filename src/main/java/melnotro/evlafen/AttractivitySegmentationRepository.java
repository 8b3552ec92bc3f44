/*
 * Segmentation repository fixed to the ATTRACTIVITY type. It forwards load, observe and store to a
 * DefaultSegmentationRepository that each instance builds for itself, seeded with an ATTRACTIVITY
 * segmentation. It has no logic of its own, so any reads, updates and emissions come from that
 * delegate.
 */
package melnotro.evlafen;

import fortuna.feature.evlaFen.domain.base.list.BaseSegmentationRepository;

import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.internal.Intrinsics;
import melnotro.search2.DefaultSegmentationRepository;
import melnotro.evlafen2.EvlaFenSegmentationRepository;

public final class AttractivitySegmentationRepository implements EvlaFenSegmentationRepository, BaseSegmentationRepository {
    private final DefaultSegmentationRepository delegate;

    public AttractivitySegmentationRepository() {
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
        // store rejects a null segmentation here, before anything reaches the delegate.
        Intrinsics.checkNotNullParameter(segmentation, "segmentation");
        this.delegate.store(segmentation);
    }
}
