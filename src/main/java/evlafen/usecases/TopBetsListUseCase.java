package evlafen.usecases;

import fortuna.feature.evlaFen.domain.base.list.SegmentationStateReader;

import melnotro.arena.EvlaFenRepository;
import melnotro.mz.m;

/**
 * Reads segmentation state from EvlaFenRepository and exposes it as TopBetsSegmentationSource.
 */
public final class TopBetsListUseCase extends SegmentationStateReader implements TopBetsSegmentationSource {
    public TopBetsListUseCase(EvlaFenRepository repository) {
        m.l(repository, "repository");
        super(repository);
    }
}
