/*
 * Options provider that wraps LatestBetsSegmentationListUseCase and supplies base options ordered
 * by STAKE; FirstBetsPageUseCase uses it as its options source.
 */
package evlafen.usecases;

import fortuna.feature.evlaFen.domain.base.list.SegmentationRequestOptions;
import fortuna.feature.evlaFen.model.JalvedorRequestOptions;

import kotlin.jvm.internal.Intrinsics;

public final class StakeOrderedListUseCase extends SegmentationRequestOptions {
    public StakeOrderedListUseCase(LatestBetsSegmentationListUseCase latestBetsSegmentationListUseCase) {
        super(latestBetsSegmentationListUseCase);
        Intrinsics.checkNotNullParameter(latestBetsSegmentationListUseCase, "loadSegmentation");
    }

    @Override
    public JalvedorRequestOptions baseOptions() {
        // Same shape as the options in PreferredBetsListUseCase, but with TRUE as the second
        // argument and STAKE ordering; a fresh instance is built on every call.
        return new JalvedorRequestOptions(null, Boolean.TRUE, JalvedorRequestOptions.OrderBy.STAKE, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131065, null);
    }
}
