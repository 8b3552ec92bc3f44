/*
 * Receives a run of rows that were added or removed, as a first flat position and a row count,
 * which is how ExpandableController reports them.
 */
package melnotro.esports;

public interface ItemRangeListener {
    void onItemRangeRemoved(int position, int count);

    void onItemRangeInserted(int position, int count);
}
