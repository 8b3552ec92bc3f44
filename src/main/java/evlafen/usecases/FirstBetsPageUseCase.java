/*
 * FirstPageLoader that reads ArenaSectionSource with options from StakeOrderedListUseCase, so its
 * first pages are requested ordered by STAKE; BetsInspirationsFirstPageUseCase consumes it.
 */
package evlafen.usecases;

import melnotro.betslips.FirstPageLoader;
import kotlin.jvm.internal.Intrinsics;

public final class FirstBetsPageUseCase extends FirstPageLoader {
    public FirstBetsPageUseCase(ArenaSectionSource arenaSectionSource, StakeOrderedListUseCase stakeOrderedListUseCase) {
        super(arenaSectionSource, stakeOrderedListUseCase);
        Intrinsics.checkNotNullParameter(arenaSectionSource, "repository");
        Intrinsics.checkNotNullParameter(stakeOrderedListUseCase, "loadOptions");
    }
}
