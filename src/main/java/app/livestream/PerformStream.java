package app.livestream;

/**
 * Stream data for the PERFORM provider: a plain holder of four strings, each null if missing from
 * the JSON, none checked.
 */
public final class PerformStream extends LiveStreamBase {
    public static final int $stable = 8;
    private String eventId;
    private String key;
    private String partnerId;
    private String userId;

    public final String getEventId() {
        return this.eventId;
    }

    public final String getKey() {
        return this.key;
    }

    public final String getPartnerId() {
        return this.partnerId;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final void setEventId(String str) {
        this.eventId = str;
    }

    public final void setKey(String str) {
        this.key = str;
    }

    public final void setPartnerId(String str) {
        this.partnerId = str;
    }

    public final void setUserId(String str) {
        this.userId = str;
    }
}
