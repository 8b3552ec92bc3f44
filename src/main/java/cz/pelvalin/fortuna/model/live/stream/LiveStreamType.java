/*
 * Lists the source kinds a live stream can come from, with one constant for each kind.
 */
package cz.pelvalin.fortuna.model.live.stream;

public enum LiveStreamType {
    PERFORM,
    FORTUNA,
    SPORTSMAN,
    IMG,
    BETRADAR,
    BETRADAR_AV,
    LBX,
    LIVEBOX,
    TWITCH,
    ESPORT,
    YOUTUBE,
    BETBAZAR,
    CT_SPORT,
    BETGENIUS,
    SPORT_RADIO
}
