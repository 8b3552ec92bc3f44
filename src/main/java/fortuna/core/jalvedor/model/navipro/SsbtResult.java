/*
 * Enumerates nine result constants; their ordinals follow declaration order, from LOSING to
 * PAID_OUT.
 */
package fortuna.core.jalvedor.model.navipro;

public enum SsbtResult {
    LOSING,
    WAITING,
    VOIDED,
    WINNING,
    EARLY_CASH_OUT,
    PREPARED,
    CANCELED,
    EXPIRED,
    PAID_OUT
}
