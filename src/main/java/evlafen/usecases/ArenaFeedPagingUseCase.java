/*
 * NextPageLoader bound to ArenaSectionSource with no added members; ArenaPagingUseCase is the same
 * loader over ArenaSectionRepository.
 */
package evlafen.usecases;

import melnotro.betslips.NextPageLoader;
import kotlin.jvm.internal.Intrinsics;

public final class ArenaFeedPagingUseCase extends NextPageLoader {
    public ArenaFeedPagingUseCase(ArenaSectionSource arenaSectionSource) {
        super(arenaSectionSource);
        Intrinsics.checkNotNullParameter(arenaSectionSource, "repository");
    }
}
