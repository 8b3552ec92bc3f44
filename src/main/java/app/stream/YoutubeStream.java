package app.stream;

import app.livestream.LiveStreamBase;

/**
 * A YouTube stream: the video id that the embed URL takes.
 */
public final class YoutubeStream extends LiveStreamBase {
    private String id;

    public final String getId() {
        return this.id;
    }

    public final void setId(String id) {
        this.id = id;
    }
}
