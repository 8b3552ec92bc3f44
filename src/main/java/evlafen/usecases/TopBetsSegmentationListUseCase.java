package evlafen.usecases;

import fortuna.feature.evlaFen.domain.base.list.SegmentationStateReader;

import melnotro.mz.m;

/**
 * Like TopBetsListUseCase, but reads from BetsSegmentationRepository and exposes the state as
 * TopBetsSegmentationSource2.
 */
public final class TopBetsSegmentationListUseCase extends SegmentationStateReader implements TopBetsSegmentationSource2 {
    public TopBetsSegmentationListUseCase(BetsSegmentationRepository betsSegmentationRepository) {
        m.l(betsSegmentationRepository, "topBetsSegmentationRepository");
        super(betsSegmentationRepository);
    }
}
