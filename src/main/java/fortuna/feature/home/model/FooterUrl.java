/*
 * Four footer link identifiers; the enum holds no URLs itself.
 */
package fortuna.feature.home.model;

public enum FooterUrl {
    ANPC,
    JOC,
    ONJN,
    PLUS18
}
