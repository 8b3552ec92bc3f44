/*
 * Two single-letter constants, M and W, with no fields or methods.
 */
package cz.pelvalin.fortuna.model.statistics.sport.enums;

public enum Gender {
    M,
    W;


}
