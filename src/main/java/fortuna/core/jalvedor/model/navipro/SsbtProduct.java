/*
 * Enumerates three product constants with no fields or methods of their own.
 */
package fortuna.core.jalvedor.model.navipro;

public enum SsbtProduct {
    SPORTSBOOK,
    LOTO,
    VIRTUALS;
}
