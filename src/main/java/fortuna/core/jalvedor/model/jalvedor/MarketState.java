/*
 * Three states in ordinal order ACTIVE, SUSPENDED, CLOSED; reordering them changes those ordinals.
 */
package fortuna.core.jalvedor.model.jalvedor;

public enum MarketState {
    ACTIVE,
    SUSPENDED,
    CLOSED
}
