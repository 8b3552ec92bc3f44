/*
 * SegmentationStorer bound to BetsSegmentationRepository with no added members;
 * SegmentationSourceListUseCase is the same storer over BetsSegmentationSource.
 */
package evlafen.usecases;

import fortuna.feature.evlaFen.domain.base.list.SegmentationStorer;

import kotlin.jvm.internal.Intrinsics;

public final class SegmentationPagingUseCase extends SegmentationStorer {
    public SegmentationPagingUseCase(BetsSegmentationRepository betsSegmentationRepository) {
        super(betsSegmentationRepository);
        Intrinsics.checkNotNullParameter(betsSegmentationRepository, "repository");
    }
}
