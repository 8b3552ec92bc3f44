package evlafen.usecases;

import melnotro.betslips.JalvedorFlow;
import kotlin.jvm.internal.Intrinsics;

/**
 * JalvedorFlow over ArenaSectionRepository. ArenaFeedUseCase is the counterpart on
 * ArenaSectionSource.
 */
public final class ArenaSectionUseCase extends JalvedorFlow {
    public ArenaSectionUseCase(ArenaSectionRepository arenaSectionRepository) {
        super(arenaSectionRepository);
        Intrinsics.checkNotNullParameter(arenaSectionRepository, "repository");
    }
}
