package melnotro.usecase;

import fortuna.core.prematch.presentation.model.countrylevel.PrematchCategoryData;

import app.contracts.PrematchCategoryRepository;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class PrematchCategoryUseCase {
    public final PrematchCategoryRepository repository;

    public PrematchCategoryUseCase(PrematchCategoryRepository prematchSportsRepository) {
        Intrinsics.checkNotNullParameter(prematchSportsRepository, "prematchSportsRepository");
        this.repository = prematchSportsRepository;
    }

    /**
     * The repository result and the continuation go straight to FlowKt.firstOrNull. This class adds no logic of
     * its own.
     */
    public final Object getPrematchCategory(String categoryId, Continuation<? super PrematchCategoryData> continuation) {
        return FlowKt.firstOrNull(this.repository.getPrematchCategory(categoryId), continuation);
    }
}
