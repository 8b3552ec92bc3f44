package evlafen.usecases;

import fortuna.feature.evlaFen.domain.base.list.SegmentationObserver;

import melnotro.mz.m;

/**
 * Observes segmentation from BetsSegmentationRepository. BetsHistoryListUseCase does the same on
 * BetsSegmentationSource.
 */
public final class BetsOverviewListUseCase extends SegmentationObserver {
    public BetsOverviewListUseCase(BetsSegmentationRepository betsSegmentationRepository) {
        m.l(betsSegmentationRepository, "repository");
        super(betsSegmentationRepository);
    }
}
