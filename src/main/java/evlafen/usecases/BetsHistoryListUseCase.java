package evlafen.usecases;

import fortuna.feature.evlaFen.domain.base.list.SegmentationObserver;

import melnotro.mz.m;

/**
 * SegmentationObserver over BetsSegmentationSource, with no behavior of its own.
 */
public final class BetsHistoryListUseCase extends SegmentationObserver {
    public BetsHistoryListUseCase(BetsSegmentationSource betsSegmentationSource) {
        m.l(betsSegmentationSource, "repository");
        super(betsSegmentationSource);
    }
}
