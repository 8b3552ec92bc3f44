/*
 * Names the two streaming protocols a stream can use: DASH and HLS.
 */
package cz.pelvalin.fortuna.model.live.stream;

public enum LiveStreamProtocol {
    DASH,
    HLS
}
