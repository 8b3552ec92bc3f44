package melnotro.prematchbetslip;

import fortuna.core.jalvedor.model.RecreatePrematchJalvedorResult;

import melnotro.mz.Intrinsics;

public final class RecreateJalvedorUseCase {
    public final RecreateJalvedorRepository repository;

    public RecreateJalvedorUseCase(RecreateJalvedorRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    /**
     * Pass-through to the repository: the result is returned unchanged, with no filtering or
     * mapping.
     */
    public final melnotro.d00.c<RecreatePrematchJalvedorResult> observe() {
        return repository.observe();
    }
}
