/*
 * Marks whether a stream's media is video or audio.
 */
package cz.pelvalin.fortuna.model.live.stream;

public enum StreamMediaType {
    VIDEO,
    AUDIO
}
