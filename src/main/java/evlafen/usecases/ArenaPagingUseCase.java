/*
 * NextPageLoader bound to ArenaSectionRepository with no added members; ArenaFeedPagingUseCase is
 * its ArenaSectionSource twin.
 */
package evlafen.usecases;

import melnotro.betslips.NextPageLoader;
import kotlin.jvm.internal.Intrinsics;

public final class ArenaPagingUseCase extends NextPageLoader {
    public ArenaPagingUseCase(ArenaSectionRepository arenaSectionRepository) {
        super(arenaSectionRepository);
        Intrinsics.checkNotNullParameter(arenaSectionRepository, "repository");
    }
}
