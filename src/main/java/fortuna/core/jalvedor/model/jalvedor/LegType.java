/*
 * Four leg types, with GAME first at ordinal zero.
 */
package fortuna.core.jalvedor.model.jalvedor;

public enum LegType {
    GAME,
    BONUS,
    LOTTERY,
    WORLD_LOTTERY
}
