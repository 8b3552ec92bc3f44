/*
 * Adds no members. The constructor hands the source to the superclass first and only then rejects
 * null through Intrinsics.
 */
package evlafen.usecases;

import melnotro.betslips.JalvedorFlow;
import kotlin.jvm.internal.Intrinsics;

/**
 * JalvedorFlow over ArenaSectionSource instead of ArenaSectionRepository.
 */
public final class ArenaFeedUseCase extends JalvedorFlow {
    public ArenaFeedUseCase(ArenaSectionSource arenaSectionSource) {
        super(arenaSectionSource);
        Intrinsics.checkNotNullParameter(arenaSectionSource, "repository");
    }
}
