/*
 * SegmentationLoader over BetsSegmentationSource that StakeOrderedListUseCase wraps;
 * SegmentationListUseCase is the same loader over BetsSegmentationRepository.
 */
package evlafen.usecases;

import fortuna.feature.evlaFen.domain.base.list.SegmentationLoader;

import kotlin.jvm.internal.Intrinsics;

public final class LatestBetsSegmentationListUseCase extends SegmentationLoader {
    public LatestBetsSegmentationListUseCase(BetsSegmentationSource betsSegmentationSource) {
        super(betsSegmentationSource);
        Intrinsics.checkNotNullParameter(betsSegmentationSource, "repository");
    }
}
