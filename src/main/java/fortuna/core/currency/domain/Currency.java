/*
 * Twelve entries: ten three-letter currency codes, then DEFAULT and LOYALTY_POINT.
 */
package fortuna.core.currency.domain;

public enum Currency {
    CZK,
    USD,
    PLN,
    EUR,
    HRK,
    HUF,
    GBP,
    CHF,
    VND,
    RON,
    DEFAULT,
    LOYALTY_POINT,
}
