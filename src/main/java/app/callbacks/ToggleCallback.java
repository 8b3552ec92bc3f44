/*
 * Callbacks for a reset and for an enabled-flag-plus-value change.
 */
package app.callbacks;

public interface ToggleCallback {
    void onReset();

    void onStateChanged(boolean enabled, int value);
}
