package evlafen.usecases;

import melnotro.betslips.FirstPageLoader;
import melnotro.mz.m;

/**
 * Loads the first page from ArenaSectionRepository with attractivity-ordered options from
 * PreferredBetsListUseCase.
 */
public final class BetsPageUseCase extends FirstPageLoader {
    public BetsPageUseCase(ArenaSectionRepository arenaSectionRepository, PreferredBetsListUseCase preferredBetsListUseCase) {
        m.l(arenaSectionRepository, "repository");
        m.l(preferredBetsListUseCase, "loadOptions");
        super(arenaSectionRepository, preferredBetsListUseCase);
    }
}
