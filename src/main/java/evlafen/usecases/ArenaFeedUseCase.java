package evlafen.usecases;

import melnotro.betslips.JalvedorFlow;
import melnotro.mz.m;

/**
 * JalvedorFlow over ArenaSectionSource instead of ArenaSectionRepository.
 */
public final class ArenaFeedUseCase extends JalvedorFlow {
    public ArenaFeedUseCase(ArenaSectionSource arenaSectionSource) {
        m.l(arenaSectionSource, "repository");
        super(arenaSectionSource);
    }
}
