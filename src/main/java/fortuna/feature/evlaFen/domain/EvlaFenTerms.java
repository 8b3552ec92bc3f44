package fortuna.feature.evlaFen.domain;

/**
 * Each choice carries the string from getValue ("agree" or "cancel").
 */
public enum EvlaFenTerms {
    AGREE("agree"),
    CANCEL("cancel");

    private final String value;

    EvlaFenTerms(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }
}
