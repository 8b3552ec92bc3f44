/*
 * Carries an event id, a single stream URL and a permissions object for one provider's stream,
 * alongside the shared base fields, with accessors only.
 */
package app.livestream;

public final class BetgeniusStream extends LiveStreamBase {
    public static final int $stable = 8;
    private String eventId;
    /**
     * May be null; when present it limits the player size through its percentage field.
     */
    private StreamPermissions permissions;
    private String streamUrl;

    public final String getEventId() {
        return this.eventId;
    }

    public final StreamPermissions getPermissions() {
        return this.permissions;
    }

    public final String getStreamUrl() {
        return this.streamUrl;
    }

    public final void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public final void setPermissions(StreamPermissions streamPermissions) {
        this.permissions = streamPermissions;
    }

    public final void setStreamUrl(String streamUrl) {
        this.streamUrl = streamUrl;
    }
}
