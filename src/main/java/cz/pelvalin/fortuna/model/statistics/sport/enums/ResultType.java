/*
 * Six result constants: win, lose and draw, each with an overtime variant.
 */
package cz.pelvalin.fortuna.model.statistics.sport.enums;

public enum ResultType {
    WIN,
    LOSE,
    DRAW,
    WIN_OVERTIME,
    LOSE_OVERTIME,
    DRAW_OVERTIME
}
