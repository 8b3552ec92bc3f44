package melnotro.odds.binding;

import melnotro.d00.Flow;

import java.util.List;

public interface IntListProvider {
   /**
    * Each call returns a flow that emits whole integer lists.
    */
   Flow<List<Integer>> invoke();
}
