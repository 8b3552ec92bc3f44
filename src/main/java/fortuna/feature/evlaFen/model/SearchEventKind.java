/*
 * Enum of three event kinds: PREMATCH, LIVE and IVG.
 */
package fortuna.feature.evlaFen.model;

public enum SearchEventKind {
    PREMATCH,
    LIVE,
    IVG;
}
