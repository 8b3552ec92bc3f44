package app.callbacks;

import cz.pelvalin.fortuna.model.navipro.client.ConsentStatus;

/**
 * Consent and bonus popup events: status, toggle, dismissal, link clicks and benefit (de)activation.
 */
public interface ConsentCallback {
    void onConsentStatus(ConsentStatus consentStatus);

    void onConsentToggled(boolean granted);

    void onDismissed();

    void onLinkClicked(String url);

    void onActivateBenefit(String benefitId);

    void onDeactivateBenefit(String benefitId);
}
