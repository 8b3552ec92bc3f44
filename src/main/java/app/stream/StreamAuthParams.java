/*
 * Holds the authorisation parameters for a stream, tied to an event, a user and a client. Only
 * getters are declared and no constructor sets the fields, so in plain Java code they keep their
 * defaults: null for the strings and zero for tts.
 */
package app.stream;

import app.livestream.LiveStreamBase;

public final class StreamAuthParams extends LiveStreamBase {
    public static final int $stable = 0;
    private String apiKey;
    private String auth;
    private String clientIp;
    private String eventId;
    private String timestamp;
    private int tts;
    private String userId;
    private String version;

    public final String getApiKey() {
        return this.apiKey;
    }

    public final String getAuth() {
        return this.auth;
    }

    public final String getClientIp() {
        return this.clientIp;
    }

    public final String getEventId() {
        return this.eventId;
    }

    public final String getTimestamp() {
        return this.timestamp;
    }

    public final int getTts() {
        return this.tts;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final String getVersion() {
        return this.version;
    }
}
