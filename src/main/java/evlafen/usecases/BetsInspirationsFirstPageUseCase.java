/*
 * Segmentation use case over BetsSegmentationSource. Its first pages come from
 * FirstBetsPageUseCase, which takes its options from StakeOrderedListUseCase and so requests
 * results ordered by STAKE rather than by attractivity.
 */
package evlafen.usecases;

import fortuna.feature.evlaFen.domain.base.list.BaseSegmentationUseCase;

import kotlin.jvm.internal.Intrinsics;

public final class BetsInspirationsFirstPageUseCase extends BaseSegmentationUseCase {
    public BetsInspirationsFirstPageUseCase(BetsSegmentationSource betsSegmentationSource, FirstBetsPageUseCase firstBetsPageUseCase) {
        super(null, betsSegmentationSource, firstBetsPageUseCase);
        Intrinsics.checkNotNullParameter(betsSegmentationSource, "betsSegmentationRepository");
        Intrinsics.checkNotNullParameter(firstBetsPageUseCase, "firstBetsPageBaseUseCase");
        // Passes null as the segmentation type, unlike JalvedorInspirationsListUseCase, which fixes
        // it to JALVEDOR_INSPIRATIONS.
    }
}
