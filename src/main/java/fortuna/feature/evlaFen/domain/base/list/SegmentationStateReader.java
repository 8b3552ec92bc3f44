package fortuna.feature.evlaFen.domain.base.list;

import melnotro.mz.m;

/**
 * Read-only view over the stored segmentation, for consumers that must not write it.
 */
public abstract class SegmentationStateReader {
    public final BaseSegmentationRepository repository;

    public SegmentationStateReader(BaseSegmentationRepository baseSegmentationRepository) {
        m.l(baseSegmentationRepository, "repository");
        this.repository = baseSegmentationRepository;
    }

    public final BaseSegmentationRepository.Segmentation read() {
        return this.repository.load();
    }

    /**
     * Expects a stored segmentation. If load() returns null, which applyFilters allows for, this
     * throws.
     */
    public final BaseSegmentationRepository.Filters readFilters() {
        return read().getFilters();
    }
}
