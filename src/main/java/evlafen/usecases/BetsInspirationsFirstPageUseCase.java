package evlafen.usecases;

import fortuna.feature.evlaFen.domain.base.list.BaseSegmentationUseCase;

import melnotro.mz.m;

public final class BetsInspirationsFirstPageUseCase extends BaseSegmentationUseCase {
    public BetsInspirationsFirstPageUseCase(BetsSegmentationSource betsSegmentationSource, FirstBetsPageUseCase firstBetsPageUseCase) {
        m.l(betsSegmentationSource, "betsSegmentationRepository");
        m.l(firstBetsPageUseCase, "firstBetsPageBaseUseCase");
        // Passes null as the segmentation type, unlike JalvedorInspirationsListUseCase, which fixes
        // it to JALVEDOR_INSPIRATIONS.
        super(null, betsSegmentationSource, firstBetsPageUseCase);
    }
}
