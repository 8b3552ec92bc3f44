/*
 * Has the same three names as OddsChanges but in reverse order, so the ordinals differ.
 */
package fortuna.core.jalvedor.model.jalvedor;

public enum OddsChangePolicy {
    REJECT,
    ACCEPT_UP,
    ACCEPT_ALL
}
