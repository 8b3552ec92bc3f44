/*
 * Enumerates the two button kinds, INFO and DIRECT, that a bonus button carries.
 */
package fortuna.core.jalvedor.ui;

public enum BonusButtonType {
    INFO,
    DIRECT;
}
