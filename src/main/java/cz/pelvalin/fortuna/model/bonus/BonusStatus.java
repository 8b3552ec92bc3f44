/*
 * Twelve bonus states with no attached data, including three expiry variants and a denied state.
 */
package cz.pelvalin.fortuna.model.bonus;

public enum BonusStatus {
    UNKNOWN,
    OFFERED,
    AWAITING_CONFIRMATION,
    ACTIVATED,
    STARTED,
    PAID_FIRST,
    PAID_TOTAL,
    WINNING_COUPON,
    EXPIRED_START,
    EXPIRED_ACTION,
    EXPIRED_ACTIVATION,
    DENIED
}
