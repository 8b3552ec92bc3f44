package melnotro.home;

/**
 * Item callbacks carry the odd id as a string, while onReset carries nothing.
 */
public interface JalveDorListener {
    void onItemRemoved(String oddId);
    void onItemSelected(String oddId);
    void onReset();
}
