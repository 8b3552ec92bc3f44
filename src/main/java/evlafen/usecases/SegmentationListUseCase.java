package evlafen.usecases;

import fortuna.feature.evlaFen.domain.base.list.SegmentationLoader;

import melnotro.mz.m;

/**
 * SegmentationLoader over BetsSegmentationRepository. PreferredBetsListUseCase loads through it.
 */
public final class SegmentationListUseCase extends SegmentationLoader {
    public SegmentationListUseCase(BetsSegmentationRepository betsSegmentationRepository) {
        m.l(betsSegmentationRepository, "repository");
        super(betsSegmentationRepository);
    }
}
