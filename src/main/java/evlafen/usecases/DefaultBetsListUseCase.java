package evlafen.usecases;

import fortuna.feature.evlaFen.domain.base.list.SegmentationObserver;

import melnotro.arena.EvlaFenRepository;
import melnotro.mz.m;

/**
 * SegmentationObserver bound directly to EvlaFenRepository, with no added behavior.
 */
public final class DefaultBetsListUseCase extends SegmentationObserver {
    public DefaultBetsListUseCase(EvlaFenRepository repository) {
        m.l(repository, "repository");
        super(repository);
    }
}
