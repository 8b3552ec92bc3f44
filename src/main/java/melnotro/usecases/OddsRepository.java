/*
 * Contract with a suspending fetch that completes with Unit, and a Flow of cross-sell item lists.
 */
package melnotro.usecases;

import kotlin.coroutines.Continuation;
import melnotro.crosssell.CrossSellItem;
import kotlinx.coroutines.flow.Flow;
import kotlin.Unit;

import java.util.List;

public interface OddsRepository {
    Object fetch(Continuation<? super Unit> continuation);

    Flow<List<CrossSellItem>> observe();
}
