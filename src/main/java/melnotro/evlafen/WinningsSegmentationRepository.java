/*
 * Segmentation repository fixed to the WINNINGS type. It forwards load, observe and store to its
 * own DefaultSegmentationRepository, seeded with a WINNINGS segmentation at construction. Separate
 * instances hold separate delegates, and this class adds only a null check on store.
 */
package melnotro.evlafen;

import fortuna.feature.evlaFen.domain.base.list.BaseSegmentationRepository;

import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.internal.Intrinsics;
import melnotro.search2.DefaultSegmentationRepository;
import evlafen.usecases.BetsSegmentationSource;

public final class WinningsSegmentationRepository implements BetsSegmentationSource, BaseSegmentationRepository {
    private final DefaultSegmentationRepository delegate;

    public WinningsSegmentationRepository() {
        DefaultSegmentationRepository segmentationRepository = new DefaultSegmentationRepository(new BaseSegmentationRepository.Segmentation(BaseSegmentationRepository.SegmentationType.WINNINGS, null, 2, null));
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
        // A null segmentation fails here and never reaches the delegate.
        Intrinsics.checkNotNullParameter(segmentation, "segmentation");
        this.delegate.store(segmentation);
    }
}
