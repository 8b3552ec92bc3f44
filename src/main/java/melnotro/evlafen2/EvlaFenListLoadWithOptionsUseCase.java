/*
 * Binds FirstPageLoader to the list repository and load options, adding only non-null checks.
 */
package melnotro.evlafen2;

import kotlin.jvm.internal.Intrinsics;
import melnotro.betslips.FirstPageLoader;

public final class EvlaFenListLoadWithOptionsUseCase extends FirstPageLoader {
    public EvlaFenListLoadWithOptionsUseCase(EvlaFenListRepository evlaFenListRepository, LoadOptions loadOptions) {
        super(evlaFenListRepository, loadOptions);
        // These checks run only after the superclass constructor has already received both
        // arguments.
        Intrinsics.checkNotNullParameter(evlaFenListRepository, "repository");
        Intrinsics.checkNotNullParameter(loadOptions, "loadOptions");
    }
}
