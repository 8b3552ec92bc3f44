/*
 * Holds a non-null SupportableMarketRepository in a public field. The class defines no methods of
 * its own.
 */
package melnotro.usecase;

import app.contracts.SupportableMarketRepository;
import kotlin.jvm.internal.Intrinsics;

public final class StatsUseCase {
    public final SupportableMarketRepository repository;

    public StatsUseCase(SupportableMarketRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }
}
