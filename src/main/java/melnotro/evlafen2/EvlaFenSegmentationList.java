/*
 * Binds SegmentationLoader to EvlaFenSegmentationRepository; the only added behaviour is a
 * non-null check, run after the superclass constructor.
 */
package melnotro.evlafen2;

import fortuna.feature.evlaFen.domain.base.list.SegmentationLoader;

import kotlin.jvm.internal.Intrinsics;

public final class EvlaFenSegmentationList extends SegmentationLoader {
    public EvlaFenSegmentationList(EvlaFenSegmentationRepository evlaFenSegmentationRepository) {
        super(evlaFenSegmentationRepository);
        Intrinsics.checkNotNullParameter(evlaFenSegmentationRepository, "repository");
    }
}
