/*
 * Eleven authorization statuses; OveraskStatus begins with these same names in the same order.
 */
package fortuna.core.jalvedor.model.jalvedor;

public enum JalvedorAuthorizationStatus {
    PENDING,
    REJECTED,
    ACCEPTED,
    RESTRICTED,
    TIMED_OUT,
    STAKE_RESTRICTION_TIMED_OUT,
    STAKE_RESTRICTION_REJECTED,
    ACCEPTED_MARKET_SUSPENDED,
    RESTRICTED_MARKET_SUSPENDED,
    ODDS_CHANGED,
    MARKET_RESULTED
}
