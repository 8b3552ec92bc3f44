/*
 * Enumerates five status constants, from WINNING to VOIDED, with no further behaviour.
 */
package fortuna.core.jalvedor.model.sportcast;

public enum SportcastPellaDexStatus {
    WINNING,
    LOSING,
    UNKNOWN,
    LOCKED,
    VOIDED
}
