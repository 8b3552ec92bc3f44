/*
 * FirstPageLoader that reads ArenaSectionRepository with options from PreferredBetsListUseCase, so
 * its first pages are requested ordered by ATTRACTIVITY with the second option set to false.
 */
package evlafen.usecases;

import melnotro.betslips.FirstPageLoader;
import kotlin.jvm.internal.Intrinsics;

public final class BetsPageUseCase extends FirstPageLoader {
    public BetsPageUseCase(ArenaSectionRepository arenaSectionRepository, PreferredBetsListUseCase preferredBetsListUseCase) {
        super(arenaSectionRepository, preferredBetsListUseCase);
        Intrinsics.checkNotNullParameter(arenaSectionRepository, "repository");
        Intrinsics.checkNotNullParameter(preferredBetsListUseCase, "loadOptions");
    }
}
