/*
 * Callback that receives one selected int index from its caller.
 */
package app.callbacks;

public interface IndexCallback {
    void onIndexSelected(int index);
}
