/*
 * Enumerates two message severities, WARNING and ERROR, with no further behaviour.
 */
package fortuna.core.jalvedor.ui;

public enum JalvedorMessageMode {
    WARNING,
    ERROR;
}
