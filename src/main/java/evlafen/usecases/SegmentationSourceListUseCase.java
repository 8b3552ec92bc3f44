/*
 * SegmentationStorer over BetsSegmentationSource that adds nothing; SegmentationPagingUseCase
 * mirrors it for BetsSegmentationRepository.
 */
package evlafen.usecases;

import fortuna.feature.evlaFen.domain.base.list.SegmentationStorer;

import kotlin.jvm.internal.Intrinsics;

public final class SegmentationSourceListUseCase extends SegmentationStorer {
    public SegmentationSourceListUseCase(BetsSegmentationSource betsSegmentationSource) {
        super(betsSegmentationSource);
        Intrinsics.checkNotNullParameter(betsSegmentationSource, "repository");
    }
}
