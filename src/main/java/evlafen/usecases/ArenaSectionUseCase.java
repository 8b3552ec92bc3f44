package evlafen.usecases;

import melnotro.betslips.JalvedorFlow;
import melnotro.mz.m;

/**
 * JalvedorFlow over ArenaSectionRepository. ArenaFeedUseCase is the counterpart on
 * ArenaSectionSource.
 */
public final class ArenaSectionUseCase extends JalvedorFlow {
    public ArenaSectionUseCase(ArenaSectionRepository arenaSectionRepository) {
        m.l(arenaSectionRepository, "repository");
        super(arenaSectionRepository);
    }
}
