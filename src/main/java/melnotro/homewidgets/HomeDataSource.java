/*
 * Exposes home state as a flow, plus a suspending loadData call that completes with Unit.
 */
package melnotro.homewidgets;

import kotlin.Unit;

import fortuna.feature.home.data.HomeState;

public interface HomeDataSource {
    kotlinx.coroutines.flow.Flow<HomeState> observe();

    Object loadData(kotlin.coroutines.Continuation<? super Unit> continuation);
}
