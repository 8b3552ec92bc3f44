/*
 * setEnabled forwards its flag straight to the repository's setLoading, so enabling here sets that
 * repository's loading state.
 */
package melnotro.usecase;

import app.contracts.PrematchCategoryRepository;
import kotlin.jvm.internal.Intrinsics;

public final class ToggleUseCase {
    public final PrematchCategoryRepository repository;

    public ToggleUseCase(PrematchCategoryRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    public final void setEnabled(boolean enabled) {
        this.repository.setLoading(enabled);
    }
}
