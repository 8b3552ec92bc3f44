/*
 * Four plain states: a default, plus success, warning and error.
 */
package cz.pelvalin.fortuna.model.pelladex;

public enum PellaDexState {
    DEFAULT,
    SUCCESS,
    WARNING,
    ERROR
}
