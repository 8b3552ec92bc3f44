/*
 * Callback that takes a clicked row's adapter position; ClickableViewHolder ignores the boolean it
 * returns.
 */
package melnotro.esports;

public interface ItemListener {
    boolean onItemClick(int position);
}
