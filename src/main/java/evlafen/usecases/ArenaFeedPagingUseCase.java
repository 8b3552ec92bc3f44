package evlafen.usecases;

import melnotro.betslips.NextPageLoader;
import melnotro.mz.m;

/**
 * NextPageLoader reading from ArenaSectionSource.
 */
public final class ArenaFeedPagingUseCase extends NextPageLoader {
    public ArenaFeedPagingUseCase(ArenaSectionSource arenaSectionSource) {
        m.l(arenaSectionSource, "repository");
        super(arenaSectionSource);
    }
}
