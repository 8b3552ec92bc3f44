/*
 * Pairs each terms answer with the string given by getValue.
 */
package fortuna.feature.evlaFen.domain;

public enum EvlaFenTerms {
    AGREE("agree"),
    CANCEL("cancel");

    private final String value;

    EvlaFenTerms(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
