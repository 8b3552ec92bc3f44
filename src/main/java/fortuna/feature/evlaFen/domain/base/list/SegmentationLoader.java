/*
 * Exposes the repository's current segmentation to subclasses by calling load on the repository
 * fixed at construction, where a null repository throws before it is stored.
 */
package fortuna.feature.evlaFen.domain.base.list;

import kotlin.jvm.internal.Intrinsics;

public abstract class SegmentationLoader {
    public final BaseSegmentationRepository repository;

    public SegmentationLoader(BaseSegmentationRepository baseSegmentationRepository) {
        Intrinsics.checkNotNullParameter(baseSegmentationRepository, "repository");
        this.repository = baseSegmentationRepository;
    }

    public final BaseSegmentationRepository.Segmentation currentSegmentation() {
        return this.repository.load();
    }
}
