/*
 * Four surface constants, UNKNOWN among them, with no fields or methods.
 */
package cz.pelvalin.fortuna.model.statistics.sport.enums;

public enum SurfaceType {
    HARD,
    CARPET,
    GRASS,
    UNKNOWN;


}
