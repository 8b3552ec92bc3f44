/*
 * Single-method callback through which a caller receives one String result.
 */
package melnotro.callback2;

public interface StringCallback {
    void onResult(String result);
}
