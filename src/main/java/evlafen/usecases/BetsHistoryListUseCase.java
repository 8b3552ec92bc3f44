/*
 * SegmentationObserver over BetsSegmentationSource that adds nothing; BetsOverviewListUseCase is
 * the same observer over BetsSegmentationRepository.
 */
package evlafen.usecases;

import fortuna.feature.evlaFen.domain.base.list.SegmentationObserver;

import kotlin.jvm.internal.Intrinsics;

public final class BetsHistoryListUseCase extends SegmentationObserver {
    public BetsHistoryListUseCase(BetsSegmentationSource betsSegmentationSource) {
        super(betsSegmentationSource);
        Intrinsics.checkNotNullParameter(betsSegmentationSource, "repository");
    }
}
