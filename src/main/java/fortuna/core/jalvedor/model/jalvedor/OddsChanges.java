/*
 * Mirrors the names of OddsChangePolicy in reverse order; convert between them by name, not
 * ordinal.
 */
package fortuna.core.jalvedor.model.jalvedor;

public enum OddsChanges {
    ACCEPT_ALL,
    ACCEPT_UP,
    REJECT
}
