/*
 * Declares one finish callback that takes no arguments and returns nothing.
 */
package melnotro.evlafen.presenter;

public interface EvlaFenFinisher {
    void finish();
}
