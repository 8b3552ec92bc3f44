package melnotro.evlafen2;

import kotlin.jvm.internal.Intrinsics;
import melnotro.betslips.JalvedorFlow;

/**
 * Runs JalvedorFlow against the ticket arena list repository with no added behaviour.
 */
public final class EvlaFenListLoadUseCase extends JalvedorFlow {
    public EvlaFenListLoadUseCase(EvlaFenListRepository evlaFenListRepository) {
        super(evlaFenListRepository);
        Intrinsics.checkNotNullParameter(evlaFenListRepository, "repository");
    }
}
