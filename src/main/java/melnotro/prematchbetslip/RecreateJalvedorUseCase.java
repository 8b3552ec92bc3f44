/*
 * Hands each observe() call straight to the repository supplied at construction. It returns that
 * repository's Flow of RecreatePrematchJalvedorResult values unchanged, without transforming or
 * caching anything. A null repository is rejected when the object is built.
 */
package melnotro.prematchbetslip;

import fortuna.core.jalvedor.model.RecreatePrematchJalvedorResult;

import kotlin.jvm.internal.Intrinsics;

public final class RecreateJalvedorUseCase {
    public final RecreateJalvedorRepository repository;

    public RecreateJalvedorUseCase(RecreateJalvedorRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    public final kotlinx.coroutines.flow.Flow<RecreatePrematchJalvedorResult> observe() {
        return repository.observe();
    }
}
