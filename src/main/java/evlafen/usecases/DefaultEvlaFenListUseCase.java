package evlafen.usecases;

import fortuna.feature.evlaFen.domain.base.list.SegmentationStorer;

import melnotro.arena.EvlaFenRepository;
import kotlin.jvm.internal.Intrinsics;

/**
 * SegmentationStorer bound directly to EvlaFenRepository. It adds no behavior of its own.
 */
public final class DefaultEvlaFenListUseCase extends SegmentationStorer {
    public DefaultEvlaFenListUseCase(EvlaFenRepository repository) {
        super(repository);
        Intrinsics.checkNotNullParameter(repository, "repository");
    }
}
