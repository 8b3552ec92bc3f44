/*
 * Holds an event id, a partner id, a user id and a key for one provider's stream, beside the
 * shared base fields. There are only getters and setters.
 */
package app.livestream;

public final class PerformStream extends LiveStreamBase {
    public static final int $stable = 8;
    private String eventId;
    /**
     * Stored as received; nothing here checks or derives it.
     */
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

    public final void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public final void setKey(String key) {
        this.key = key;
    }

    public final void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }
}
