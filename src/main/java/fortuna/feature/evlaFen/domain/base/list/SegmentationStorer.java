package fortuna.feature.evlaFen.domain.base.list;

import melnotro.mz.m;

public abstract class SegmentationStorer {
    public final BaseSegmentationRepository repository;

    public SegmentationStorer(BaseSegmentationRepository baseSegmentationRepository) {
        m.l(baseSegmentationRepository, "repository");
        this.repository = baseSegmentationRepository;
    }

    /**
     * Hands the segmentation to the repository in one call; this class keeps no copy of it.
     */
    public final void storeSegmentation(BaseSegmentationRepository.Segmentation segmentation) {
        m.l(segmentation, "segmentation");
        this.repository.store(segmentation);
    }
}
