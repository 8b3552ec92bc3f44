/*
 * Ten sport statistics types, with NONE as a separate constant; no fields or methods.
 */
package cz.pelvalin.fortuna.model.statistics.sport;

public enum StatsType {
    FOOTBALL,
    HOCKEY,
    TENNIS,
    BASKETBALL,
    VOLLEYBALL,
    HANDBALL,
    BASEBALL,
    FLOORBALL,
    FUTSAL,
    NONE;


}
