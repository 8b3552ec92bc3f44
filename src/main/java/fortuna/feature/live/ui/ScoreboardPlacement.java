/*
 * Three plain constants with no fields or methods; ordinals follow declaration order.
 */
package fortuna.feature.live.ui;

public enum ScoreboardPlacement {
    UNKNOWN,
    PINNED,
    UNPINNED
}
