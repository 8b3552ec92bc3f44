package fortuna.feature.evlaFen.domain.base.list;

import melnotro.d00.c;
import melnotro.mz.m;

public abstract class SegmentationObserver {
    public final BaseSegmentationRepository repository;

    public SegmentationObserver(BaseSegmentationRepository baseSegmentationRepository) {
        m.l(baseSegmentationRepository, "repository");
        this.repository = baseSegmentationRepository;
    }

    /**
     * Returns what the repository's observe call gives, unchanged; this class keeps no state of
     * its own.
     */
    public final c<BaseSegmentationRepository.Segmentation> observeSegmentation() {
        return this.repository.observe();
    }
}
