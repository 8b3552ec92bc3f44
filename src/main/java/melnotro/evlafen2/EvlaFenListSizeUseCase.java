package melnotro.evlafen2;

import melnotro.mz.Intrinsics;
import melnotro.betslips.NextPageLoader;

/**
 * Runs NextPageLoader against the ticket arena list repository; nothing is overridden.
 */
public final class EvlaFenListSizeUseCase extends NextPageLoader {
    public EvlaFenListSizeUseCase(EvlaFenListRepository evlaFenListRepository) {
        Intrinsics.l(evlaFenListRepository, "repository");
        super(evlaFenListRepository);
    }
}
