/*
 * Three outcomes for a combination, with UNKNOWN first at ordinal zero.
 */
package fortuna.core.jalvedor.model.jalvedor;

public enum CombinationResult {
    UNKNOWN,
    LOSING,
    WINNING
}
