/*
 * Callback that receives two int values together as one change.
 */
package app.callbacks;

public interface IntPairCallback {
    void onPairChanged(int first, int second);
}
