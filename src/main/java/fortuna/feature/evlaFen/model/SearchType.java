/*
 * Enum of four search scopes: SPORT, CATEGORY, TOURNAMENT and COMPETITION.
 */
package fortuna.feature.evlaFen.model;

public enum SearchType {
    SPORT,
    CATEGORY,
    TOURNAMENT,
    COMPETITION;
}
