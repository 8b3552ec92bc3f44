package melnotro.odds.binding;

public interface IndexedFilter {
   /**
    * The value is a boxed Integer, so it may arrive as null.
    */
   boolean test(int index, Integer value);
}
