/*
 * Binds NextPageLoader to the list repository, adding only a non-null check that runs after the
 * superclass constructor.
 */
package melnotro.evlafen2;

import kotlin.jvm.internal.Intrinsics;
import melnotro.betslips.NextPageLoader;

public final class EvlaFenListSizeUseCase extends NextPageLoader {
    public EvlaFenListSizeUseCase(EvlaFenListRepository evlaFenListRepository) {
        super(evlaFenListRepository);
        Intrinsics.checkNotNullParameter(evlaFenListRepository, "repository");
    }
}
