/*
 * Two origins, HOME and LIVE, carrying nothing beyond their names.
 */
package fortuna.core.compose.tool;

public enum Origin {
    HOME,
    LIVE
}
