/*
 * Supplies a flow that emits lists of integers when invoked.
 */
package melnotro.odds.binding;

import kotlinx.coroutines.flow.Flow;

import java.util.List;

public interface IntListProvider {
   Flow<List<Integer>> invoke();
}
