/*
 * Names two selection kinds, RADIO and TOGGLE, for the settings package.
 */
package fortuna.feature.jalvedor.ui.settings;

public enum SelectionType {
    RADIO,
    TOGGLE
}
