/*
 * Receives a WebMessageSource message and an on/off toggle from callers.
 */
package app.callbacks;

import cz.pelvalin.fortuna.model.WebMessageSource;

public interface WebMessageCallback {
    void onMessage(WebMessageSource WebMessageSource);

    void onToggled(boolean enabled);
}
