/*
 * Gives subclasses a Flow of segmentation values by returning the repository's observe result
 * unchanged; the repository is fixed at construction, where a null one throws before it is stored.
 */
package fortuna.feature.evlaFen.domain.base.list;

import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.internal.Intrinsics;

public abstract class SegmentationObserver {
    public final BaseSegmentationRepository repository;

    public SegmentationObserver(BaseSegmentationRepository baseSegmentationRepository) {
        Intrinsics.checkNotNullParameter(baseSegmentationRepository, "repository");
        this.repository = baseSegmentationRepository;
    }

    public final Flow<BaseSegmentationRepository.Segmentation> observeSegmentation() {
        return this.repository.observe();
    }
}
