/*
 * Sibling of TopBetsListUseCase2 and TopBetsSegmentationListUseCase, which pair other repositories
 * with TopBetsSegmentationSource3 and TopBetsSegmentationSource2; the null check runs after the
 * super call.
 */
package evlafen.usecases;

import fortuna.feature.evlaFen.domain.base.list.SegmentationStateReader;

import melnotro.arena.EvlaFenRepository;
import kotlin.jvm.internal.Intrinsics;

/**
 * Reads segmentation state from EvlaFenRepository and exposes it as TopBetsSegmentationSource.
 */
public final class TopBetsListUseCase extends SegmentationStateReader implements TopBetsSegmentationSource {
    public TopBetsListUseCase(EvlaFenRepository repository) {
        super(repository);
        Intrinsics.checkNotNullParameter(repository, "repository");
    }
}
