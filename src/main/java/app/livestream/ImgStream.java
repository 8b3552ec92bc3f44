/*
 * Holds an event id, an operator id, an auth value and a timestamp for one provider's stream, on
 * top of the shared base fields. There are only getters and setters, with no checks.
 */
package app.livestream;

public final class ImgStream extends LiveStreamBase {
    public static final int $stable = 8;
    private String auth;
    private String eventId;
    private String operatorId;
    /**
     * Kept as a string, so no parsing or time zone handling applies here.
     */
    private String timestamp;

    public final String getAuth() {
        return this.auth;
    }

    public final String getEventId() {
        return this.eventId;
    }

    public final String getOperatorId() {
        return this.operatorId;
    }

    public final String getTimestamp() {
        return this.timestamp;
    }

    public final void setAuth(String auth) {
        this.auth = auth;
    }

    public final void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public final void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public final void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
