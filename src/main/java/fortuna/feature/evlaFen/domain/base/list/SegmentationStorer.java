/*
 * Saves a segmentation by handing it to the repository's store method. The repository is checked
 * for null at construction and the segmentation on each call, so a null argument throws before
 * anything is stored.
 */
package fortuna.feature.evlaFen.domain.base.list;

import kotlin.jvm.internal.Intrinsics;

public abstract class SegmentationStorer {
    public final BaseSegmentationRepository repository;

    public SegmentationStorer(BaseSegmentationRepository baseSegmentationRepository) {
        Intrinsics.checkNotNullParameter(baseSegmentationRepository, "repository");
        this.repository = baseSegmentationRepository;
    }

    public final void storeSegmentation(BaseSegmentationRepository.Segmentation segmentation) {
        Intrinsics.checkNotNullParameter(segmentation, "segmentation");
        this.repository.store(segmentation);
    }
}
