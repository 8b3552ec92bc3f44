package evlafen.usecases;

import fortuna.feature.evlaFen.domain.base.list.SegmentationLoader;

import melnotro.mz.m;

/**
 * SegmentationLoader over BetsSegmentationSource, which StakeOrderedListUseCase loads through.
 */
public final class LatestBetsSegmentationListUseCase extends SegmentationLoader {
    public LatestBetsSegmentationListUseCase(BetsSegmentationSource betsSegmentationSource) {
        m.l(betsSegmentationSource, "repository");
        super(betsSegmentationSource);
    }
}
