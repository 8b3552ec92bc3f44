package melnotro.usecases;

import melnotro.coroutines.Continuation;
import melnotro.crosssell.CrossSellItem;
import melnotro.flow.Flow;
import melnotro.kotlin.Unit;

import java.util.List;

public interface OddsRepository {
    /**
     * Suspending call that completes with Unit and returns no data.
     */
    Object fetch(Continuation<? super Unit> continuation);

    Flow<List<CrossSellItem>> observe();
}
