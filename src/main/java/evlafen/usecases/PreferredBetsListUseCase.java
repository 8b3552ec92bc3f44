/*
 * Options provider that wraps SegmentationListUseCase and supplies base options ordered by
 * ATTRACTIVITY; BetsPageUseCase takes it as its options source.
 */
package evlafen.usecases;

import fortuna.feature.evlaFen.domain.base.list.SegmentationRequestOptions;
import fortuna.feature.evlaFen.model.JalvedorRequestOptions;

import kotlin.jvm.internal.Intrinsics;

public final class PreferredBetsListUseCase extends SegmentationRequestOptions implements JalvedorRequestOptionsProvider {
    public PreferredBetsListUseCase(SegmentationListUseCase segmentationListUseCase) {
        super(segmentationListUseCase);
        Intrinsics.checkNotNullParameter(segmentationListUseCase, "loadSegmentation");
    }

    @Override
    public JalvedorRequestOptions baseOptions() {
        // Builds a new options object on every call, with FALSE as the second argument and null
        // for every other object argument; StakeOrderedListUseCase differs only in TRUE and STAKE.
        return new JalvedorRequestOptions(null, Boolean.FALSE, JalvedorRequestOptions.OrderBy.ATTRACTIVITY, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131065, null);
    }
}
