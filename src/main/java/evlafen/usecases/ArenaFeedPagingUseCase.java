package evlafen.usecases;

import melnotro.betslips.NextPageLoader;
import kotlin.jvm.internal.Intrinsics;

/**
 * NextPageLoader reading from ArenaSectionSource.
 */
public final class ArenaFeedPagingUseCase extends NextPageLoader {
    public ArenaFeedPagingUseCase(ArenaSectionSource arenaSectionSource) {
        Intrinsics.checkNotNullParameter(arenaSectionSource, "repository");
        super(arenaSectionSource);
    }
}
