package evlafen.usecases;

import fortuna.feature.evlaFen.domain.base.list.SegmentationStorer;

import melnotro.mz.m;

/**
 * SegmentationStorer over BetsSegmentationSource rather than BetsSegmentationRepository.
 */
public final class SegmentationSourceListUseCase extends SegmentationStorer {
    public SegmentationSourceListUseCase(BetsSegmentationSource betsSegmentationSource) {
        m.l(betsSegmentationSource, "repository");
        super(betsSegmentationSource);
    }
}
