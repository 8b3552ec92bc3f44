/*
 * Esport states: end, pause, in progress, and one constant for each map from one to seven.
 */
package cz.pelvalin.fortuna.model.live;

public enum EsportState {
    END,
    PAUSE,
    IN_PROGRESS,
    MAP_1,
    MAP_2,
    MAP_3,
    MAP_4,
    MAP_5,
    MAP_6,
    MAP_7
}
