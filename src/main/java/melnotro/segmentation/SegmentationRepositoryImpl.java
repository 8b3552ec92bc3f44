/*
 * Serves both repository interfaces by forwarding load, observe and store to one
 * DefaultSegmentationRepository, so both interfaces see the same segmentation.
 */
package melnotro.segmentation;

import fortuna.feature.evlaFen.domain.base.list.BaseSegmentationRepository;

import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.internal.Intrinsics;
import melnotro.search2.DefaultSegmentationRepository;
import melnotro.arena.EvlaFenRepository;

public final class SegmentationRepositoryImpl implements EvlaFenRepository, BaseSegmentationRepository {
    /**
     * Each instance makes its own delegate, which starts from a Segmentation built with these
     * arguments.
     */
    private final DefaultSegmentationRepository delegate = new DefaultSegmentationRepository(new BaseSegmentationRepository.Segmentation(null, null, 2, null));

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
        // A null segmentation is rejected with an exception before it reaches the delegate.
        Intrinsics.checkNotNullParameter(segmentation, "segmentation");
        this.delegate.store(segmentation);
    }
}
