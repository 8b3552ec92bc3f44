/*
 * Binds an item to bet parameters, either at once through bindState or as a suspending call that
 * also takes analytics.
 */
package melnotro.odds.binding;

import fortuna.core.odds.data.OddAnalytics;

import kotlin.coroutines.Continuation;
import melnotro.odds2.OddBetParams;
import kotlin.Unit;

public interface MarketBinder<T> {
   void bindState(OddBetParams params, T item);

   Object bindItemAsync(OddBetParams params, T item, OddAnalytics analytics, Continuation<? super Unit> continuation);
}
