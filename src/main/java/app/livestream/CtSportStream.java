/*
 * Holds a single stream URI on top of the shared provider, protocol and DRM fields.
 */
package app.livestream;

public final class CtSportStream extends LiveStreamBase {
    public static final int $stable = 8;
    private String streamUri;

    public final String getStreamUri() {
        return this.streamUri;
    }

    public final void setStreamUri(String streamUri) {
        this.streamUri = streamUri;
    }
}
