/*
 * Six result values; ordinals follow declaration order, with LOSING at zero.
 */
package fortuna.core.jalvedor.model.jalvedor;

public enum JalvedorResult {
    LOSING,
    UNKNOWN,
    VOIDED,
    WINNING,
    ALT_WINNING,
    CANCELED
}
