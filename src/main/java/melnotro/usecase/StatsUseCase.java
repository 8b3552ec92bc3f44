package melnotro.usecase;

import app.contracts.SupportableMarketRepository;
import melnotro.mz.Intrinsics;

public final class StatsUseCase {
    public final SupportableMarketRepository repository;

    public StatsUseCase(SupportableMarketRepository repository) {
        Intrinsics.l(repository, "repository");
        this.repository = repository;
    }
}
