package evlafen.usecases;

import fortuna.feature.evlaFen.domain.base.list.SegmentationStorer;

import melnotro.arena.EvlaFenRepository;
import melnotro.mz.m;

/**
 * SegmentationStorer bound directly to EvlaFenRepository. It adds no behavior of its own.
 */
public final class DefaultEvlaFenListUseCase extends SegmentationStorer {
    public DefaultEvlaFenListUseCase(EvlaFenRepository repository) {
        m.l(repository, "repository");
        super(repository);
    }
}
