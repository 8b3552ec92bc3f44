/*
 * Two constants, SINGLE and DOUBLE, with no fields or methods attached.
 */
package cz.pelvalin.fortuna.model.statistics.sport.enums;

public enum RocketMatchType {
    SINGLE,
    DOUBLE;


}
