package fortuna.core.jalvedor.model.jalvedor;

/**
 * LOCKED and VOIDED have no counterpart in CombinationResult, and LOCKED has none in
 * JalvedorResult.
 */
public enum LegResult {
    UNKNOWN,
    LOSING,
    WINNING,
    LOCKED,
    VOIDED
}
