/*
 * Tests a possibly null integer value at a given index.
 */
package melnotro.odds.binding;

public interface IndexedFilter {
   boolean matchesFilter(int index, Integer value);
}
