/*
 * Exposes the odds repository's stream of cross-sell item lists unchanged. Each observe call
 * returns whatever Flow the repository gives, with no mapping or caching here.
 */
package melnotro.usecases;

import melnotro.crosssell.CrossSellItem;
import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ObserveUseCase {

    public final OddsRepository repository;

    public ObserveUseCase(OddsRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    public final Flow<List<CrossSellItem>> observe() {
        return this.repository.observe();
    }
}
