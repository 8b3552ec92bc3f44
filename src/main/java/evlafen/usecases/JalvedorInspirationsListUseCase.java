package evlafen.usecases;

import fortuna.feature.evlaFen.domain.base.list.BaseSegmentationRepository;
import fortuna.feature.evlaFen.domain.base.list.BaseSegmentationUseCase;

import kotlin.jvm.internal.Intrinsics;

/**
 * Fixes the segmentation type to JALVEDOR_INSPIRATIONS. First pages come from BetsPageUseCase,
 * whose options order results by attractivity.
 */
public final class JalvedorInspirationsListUseCase extends BaseSegmentationUseCase {
    public JalvedorInspirationsListUseCase(BetsSegmentationRepository betsSegmentationRepository, BetsPageUseCase betsPageUseCase) {
        super(BaseSegmentationRepository.SegmentationType.JALVEDOR_INSPIRATIONS, betsSegmentationRepository, betsPageUseCase);
        Intrinsics.checkNotNullParameter(betsSegmentationRepository, "betsSegmentationRepository");
        Intrinsics.checkNotNullParameter(betsPageUseCase, "firstBetsPageBaseUseCase");
    }
}
