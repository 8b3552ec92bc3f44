/*
 * Nine outcome states for a jalvedor, from LOSING to PAID_OUT.
 */
package fortuna.core.jalvedorHistory.model;

public enum JalvedorResult {
    LOSING,
    WAITING,
    VOIDED,
    WINNING,
    EARLY_CASHED_OUT,
    PREPARED,
    CANCELLED,
    EXPIRED,
    PAID_OUT
}
