/*
 * Binds SegmentationObserver to EvlaFenSegmentationRepository, adding nothing except a repository
 * non-null check that follows the superclass constructor.
 */
package melnotro.evlafen2;

import fortuna.feature.evlaFen.domain.base.list.SegmentationObserver;

import kotlin.jvm.internal.Intrinsics;

public final class EvlaFenSegmentationPager extends SegmentationObserver {
    public EvlaFenSegmentationPager(EvlaFenSegmentationRepository evlaFenSegmentationRepository) {
        super(evlaFenSegmentationRepository);
        Intrinsics.checkNotNullParameter(evlaFenSegmentationRepository, "repository");
    }
}
