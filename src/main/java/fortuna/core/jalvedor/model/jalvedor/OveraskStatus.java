package fortuna.core.jalvedor.model.jalvedor;

/**
 * This is JalvedorAuthorizationStatus plus CLOSED. Mapping into that enum needs an explicit case
 * for CLOSED.
 */
public enum OveraskStatus {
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
    MARKET_RESULTED,
    CLOSED
    // Statuses the combined betslip repository's overask polling reads.
    , ACCEPT_SUCCESS, OK, ERROR, INVALID, FAIL, BANNED, INACTIVE, ACCEPT_FAIL, CANCEL_FAIL, FINISHED_FAIL, SETTLEMENT_FAIL
}
