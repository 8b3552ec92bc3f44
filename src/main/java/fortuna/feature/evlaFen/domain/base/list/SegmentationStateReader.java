/*
 * Reads the stored segmentation back from the repository given at construction; each call loads it
 * again and keeps no copy.
 */
package fortuna.feature.evlaFen.domain.base.list;

import kotlin.jvm.internal.Intrinsics;

public abstract class SegmentationStateReader {
    public final BaseSegmentationRepository repository;

    public SegmentationStateReader(BaseSegmentationRepository baseSegmentationRepository) {
        Intrinsics.checkNotNullParameter(baseSegmentationRepository, "repository");
        this.repository = baseSegmentationRepository;
    }

    /**
     * The stored segmentation, as the segmentation sources provide it.
     */
    public BaseSegmentationRepository.Segmentation provideSegmentation() {
        return read();
    }

    /**
     * May return null when nothing has been stored.
     */
    public final BaseSegmentationRepository.Segmentation read() {
        return this.repository.load();
    }

    /**
     * Expects a segmentation to be stored, because getFilters is called on the loaded value
     * without a null check.
     */
    public final BaseSegmentationRepository.Filters readFilters() {
        return read().getFilters();
    }
}
