/*
 * Enumerates six currency constants, including a loyalty point unit, with no further behaviour.
 */
package fortuna.core.jalvedor.model.navipro;

public enum SsbtCurrency {
    CZK,
    EUR,
    PLN,
    RON,
    HRK,
    LOYALTY_POINT;
}
