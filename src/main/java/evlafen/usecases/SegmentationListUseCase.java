/*
 * SegmentationLoader over BetsSegmentationRepository that PreferredBetsListUseCase wraps;
 * LatestBetsSegmentationListUseCase is the BetsSegmentationSource version.
 */
package evlafen.usecases;

import fortuna.feature.evlaFen.domain.base.list.SegmentationLoader;

import kotlin.jvm.internal.Intrinsics;

public final class SegmentationListUseCase extends SegmentationLoader {
    public SegmentationListUseCase(BetsSegmentationRepository betsSegmentationRepository) {
        super(betsSegmentationRepository);
        Intrinsics.checkNotNullParameter(betsSegmentationRepository, "repository");
    }
}
