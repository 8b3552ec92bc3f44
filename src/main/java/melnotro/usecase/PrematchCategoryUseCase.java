package melnotro.usecase;

import fortuna.core.prematch.presentation.model.countrylevel.PrematchCategoryData;

import app.contracts.PrematchCategoryRepository;
import melnotro.d00.e;
import melnotro.coroutines.Continuation;
import melnotro.mz.Intrinsics;

public final class PrematchCategoryUseCase {
    public final PrematchCategoryRepository repository;

    public PrematchCategoryUseCase(PrematchCategoryRepository prematchSportsRepository) {
        Intrinsics.l(prematchSportsRepository, "prematchSportsRepository");
        this.repository = prematchSportsRepository;
    }

    /**
     * The repository result and the continuation go straight to e.x. This class adds no logic of
     * its own.
     */
    public final Object getPrematchCategory(String categoryId, Continuation<? super PrematchCategoryData> continuation) {
        return e.x(this.repository.getPrematchCategory(categoryId), continuation);
    }
}
