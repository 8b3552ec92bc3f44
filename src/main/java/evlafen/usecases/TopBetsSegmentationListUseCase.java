/*
 * SegmentationStateReader over BetsSegmentationRepository, reached through
 * TopBetsSegmentationSource2; TopBetsListUseCase2 is the BetsSegmentationSource counterpart.
 */
package evlafen.usecases;

import fortuna.feature.evlaFen.domain.base.list.SegmentationStateReader;

import kotlin.jvm.internal.Intrinsics;

public final class TopBetsSegmentationListUseCase extends SegmentationStateReader implements TopBetsSegmentationSource2 {
    public TopBetsSegmentationListUseCase(BetsSegmentationRepository betsSegmentationRepository) {
        super(betsSegmentationRepository);
        Intrinsics.checkNotNullParameter(betsSegmentationRepository, "topBetsSegmentationRepository");
    }
}
