package evlafen.usecases;

import fortuna.feature.evlaFen.domain.base.list.SegmentationStorer;

import melnotro.mz.m;

/**
 * SegmentationStorer over BetsSegmentationRepository, with no behavior of its own.
 */
public final class SegmentationPagingUseCase extends SegmentationStorer {
    public SegmentationPagingUseCase(BetsSegmentationRepository betsSegmentationRepository) {
        m.l(betsSegmentationRepository, "repository");
        super(betsSegmentationRepository);
    }
}
