/*
 * Binds SegmentationStorer to EvlaFenSegmentationRepository, adding nothing except a non-null
 * check of the repository after the superclass constructor.
 */
package melnotro.evlafen2;

import fortuna.feature.evlaFen.domain.base.list.SegmentationStorer;

import kotlin.jvm.internal.Intrinsics;

public final class EvlaFenSegmentationObserver extends SegmentationStorer {
    public EvlaFenSegmentationObserver(EvlaFenSegmentationRepository evlaFenSegmentationRepository) {
        super(evlaFenSegmentationRepository);
        Intrinsics.checkNotNullParameter(evlaFenSegmentationRepository, "repository");
    }
}
