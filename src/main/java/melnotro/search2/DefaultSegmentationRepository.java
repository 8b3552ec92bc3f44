package melnotro.search2;

import fortuna.feature.evlaFen.domain.base.list.BaseSegmentationRepository;
import fortuna.feature.evlaFen.domain.base.list.BaseSegmentationRepository.Segmentation;

import melnotro.d00.c;
import melnotro.d00.e;
import melnotro.d00.i;
import melnotro.d00.t;

/**
 * In-memory repository that starts from the given segmentation and keeps only the latest stored
 * value.
 */
public final class DefaultSegmentationRepository implements BaseSegmentationRepository {
    private final i<Segmentation> segmentation;

    public DefaultSegmentationRepository(Segmentation defaultSegmentation) {
        this.segmentation = t.a(defaultSegmentation);
    }

    @Override
    public Segmentation load() {
        return this.segmentation.getValue();
    }

    @Override
    public void store(Segmentation segmentation) {
        this.segmentation.setValue(segmentation);
    }

    @Override
    public c<Segmentation> observe() {
        return e.u(this.segmentation);
    }
}
