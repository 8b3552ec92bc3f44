package fortuna.core.jalvedor.model.jalvedor;

/**
 * CANCELLED is spelled with two Ls here, unlike JalvedorResult.CANCELED. Do not map by string.
 */
public enum JalvedorState {
    PENDING,
    ACCEPTED,
    CANCELLED,
    CASHED_OUT,
    FULLY_SETTLED,
    PARTIALLY_SETTLED,
    LOCKED,
    STORED,
    REVERSIBLE,
    REJECTED,
    INTERRUPTED
}
