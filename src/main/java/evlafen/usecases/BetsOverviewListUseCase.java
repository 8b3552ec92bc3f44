/*
 * SegmentationObserver bound to BetsSegmentationRepository with no added behavior;
 * BetsHistoryListUseCase is its BetsSegmentationSource counterpart.
 */
package evlafen.usecases;

import fortuna.feature.evlaFen.domain.base.list.SegmentationObserver;

import kotlin.jvm.internal.Intrinsics;

public final class BetsOverviewListUseCase extends SegmentationObserver {
    public BetsOverviewListUseCase(BetsSegmentationRepository betsSegmentationRepository) {
        super(betsSegmentationRepository);
        Intrinsics.checkNotNullParameter(betsSegmentationRepository, "repository");
    }
}
