/*
 * Two constants, HOME and AWAY, marking the side of a match.
 */
package cz.pelvalin.fortuna.model.statistics.sport.enums;

public enum MatchSideType {
    HOME,
    AWAY
}
