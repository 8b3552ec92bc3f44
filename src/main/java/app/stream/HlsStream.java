/*
 * Stream payload holding a stream id, from which getPath builds an HLS playlist address. The
 * address is a fixed base, then the configured site in lower case using Locale.ROOT so the device
 * locale has no effect, then the stream id with no separator, then a playlist file name.
 */
package app.stream;

import cz.pelvalin.fortuna.model.configuration.LocalConfig;

import app.livestream.LiveStreamBase;

import java.util.Locale;

public final class HlsStream extends LiveStreamBase {
    public static final int $stable = 8;
    private String streamId;

    public final String getPath() {
        StringBuilder sb = new StringBuilder();
        sb.append("https://radio.example/client/");
        String site = LocalConfig.INSTANCE.getSite();
        sb.append(site.toLowerCase(Locale.ROOT));
        sb.append(this.streamId);
        sb.append("/playlist.m3u8");
        return sb.toString();
    }

    public final String getStreamId() {
        return this.streamId;
    }

    public final void setStreamId(String streamId) {
        this.streamId = streamId;
    }
}
