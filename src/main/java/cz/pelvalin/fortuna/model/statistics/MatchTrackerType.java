/*
 * Two plain constants for match tracker types, with no fields or methods.
 */
package cz.pelvalin.fortuna.model.statistics;

public enum MatchTrackerType {
    BETRADAR,
    IMG
}
