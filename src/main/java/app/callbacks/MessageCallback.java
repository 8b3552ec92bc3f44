/*
 * Callbacks for a clear, a new count, and key-value pairs.
 */
package app.callbacks;

public interface MessageCallback {
    void onCleared();

    void onCountChanged(int count);

    void onKeyValue(String key, String value);
}
