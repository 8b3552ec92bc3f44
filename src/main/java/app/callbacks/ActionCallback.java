/*
 * A single no-argument callback that callers invoke for an action.
 */
package app.callbacks;

public interface ActionCallback {
    void onAction();
}
