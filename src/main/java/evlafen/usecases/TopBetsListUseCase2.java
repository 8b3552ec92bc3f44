/*
 * SegmentationStateReader over BetsSegmentationSource that callers reach through
 * TopBetsSegmentationSource3; it adds no members of its own.
 */
package evlafen.usecases;

import fortuna.feature.evlaFen.domain.base.list.SegmentationStateReader;

import kotlin.jvm.internal.Intrinsics;

public final class TopBetsListUseCase2 extends SegmentationStateReader implements TopBetsSegmentationSource3 {
    public TopBetsListUseCase2(BetsSegmentationSource betsSegmentationSource) {
        super(betsSegmentationSource);
        Intrinsics.checkNotNullParameter(betsSegmentationSource, "topBetsSegmentationRepository");
    }
}
