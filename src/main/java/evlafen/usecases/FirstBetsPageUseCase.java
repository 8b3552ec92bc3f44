package evlafen.usecases;

import melnotro.betslips.FirstPageLoader;
import melnotro.mz.m;

/**
 * Loads the first page from ArenaSectionSource with stake-ordered options from
 * StakeOrderedListUseCase.
 */
public final class FirstBetsPageUseCase extends FirstPageLoader {
    public FirstBetsPageUseCase(ArenaSectionSource arenaSectionSource, StakeOrderedListUseCase stakeOrderedListUseCase) {
        m.l(arenaSectionSource, "repository");
        m.l(stakeOrderedListUseCase, "loadOptions");
        super(arenaSectionSource, stakeOrderedListUseCase);
    }
}
