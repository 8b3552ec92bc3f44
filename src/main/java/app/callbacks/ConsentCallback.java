package app.callbacks;

import cz.pelvalin.fortuna.model.navipro.client.ConsentStatus;

/**
 * Consent flow events: status, toggle, dismissal, error text, link clicks and text changes.
 */
public interface ConsentCallback {
    void onConsentStatus(ConsentStatus consentStatus);

    void onConsentToggled(boolean granted);

    void onDismissed();

    void onErrorShown(String message);

    void onLinkClicked(String link);

    void onTextChanged(String text);
}
