package melnotro.evlafen2;

import melnotro.mz.Intrinsics;
import melnotro.betslips.JalvedorFlow;

/**
 * Runs JalvedorFlow against the ticket arena list repository with no added behaviour.
 */
public final class EvlaFenListLoadUseCase extends JalvedorFlow {
    public EvlaFenListLoadUseCase(EvlaFenListRepository evlaFenListRepository) {
        Intrinsics.l(evlaFenListRepository, "repository");
        super(evlaFenListRepository);
    }
}
