/*
 * Each of the six market brands stores a language code and a currency code given to its
 * constructor; CP and RO hold the same pair, ro and RON.
 */
package fortuna.core.brand.model;

public enum Brand {
    CZ("cs", "CZK"),
    PL("pl", "PLN"),
    RO("ro", "RON"),
    SK("sk", "EUR"),
    CP("ro", "RON"),
    HR("hr", "EUR");

    private final String currency;
    private final String language;

    private Brand(String language, String currency) {
        this.language = language;
        this.currency = currency;
    }

    public final String getCurrency() {
        return this.currency;
    }

    public final String getLanguage() {
        return this.language;
    }
}
