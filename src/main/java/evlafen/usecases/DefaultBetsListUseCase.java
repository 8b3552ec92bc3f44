/*
 * Because it passes EvlaFenRepository straight to the superclass, EvlaFenRepository must fit
 * SegmentationObserver's constructor type. The null check runs after the super call.
 */
package evlafen.usecases;

import fortuna.feature.evlaFen.domain.base.list.SegmentationObserver;

import melnotro.arena.EvlaFenRepository;
import kotlin.jvm.internal.Intrinsics;

/**
 * SegmentationObserver bound directly to EvlaFenRepository, with no added behavior.
 */
public final class DefaultBetsListUseCase extends SegmentationObserver {
    public DefaultBetsListUseCase(EvlaFenRepository repository) {
        super(repository);
        Intrinsics.checkNotNullParameter(repository, "repository");
    }
}
