/*
 * Eighteen table view types; TABLE_ prefixed names and plain ones such as POINTS are distinct
 * constants with no mapping between them.
 */
package cz.pelvalin.fortuna.model.statistics.view;

public enum TableType {
    TOURNAMENT,
    TENNIS,
    TABLE_POINTS,
    TABLE_GOALS,
    TABLE_PARTS,
    TABLE_SCORERS,
    TABLE_OVER_UNDER,
    TABLE_AVERAGE,
    TABLE_NONE,
    DUEL,
    HOME,
    AWAY,
    GOALS,
    SCORERS,
    SCORERS_HOME,
    SCORERS_AWAY,
    AVERAGE,
    POINTS
}
