/*
 * Holds one provider's stream data as bound from JSON: an event id, a stream name, a list of
 * stream URIs, a validity flag, and an error code and message. These sit on top of the shared
 * provider, protocol and DRM fields. There are only plain getters and setters, and nothing here
 * checks the values.
 */
package app.livestream;

import java.util.List;

public final class BetbazarStream extends LiveStreamBase {
    public static final int $stable = 8;
    private String eventId;
    private String streamErrorCode;
    private String streamErrorMessage;
    private String streamName;
    /**
     * The getter returns the same list object the setter received. The field is null when the JSON
     * has no such field.
     */
    private List<String> streamUris;
    /**
     * Boxed, so it can be true, false or null when the payload leaves it out.
     */
    private Boolean streamValid;

    public final String getEventId() {
        return this.eventId;
    }

    public final String getStreamErrorCode() {
        return this.streamErrorCode;
    }

    public final String getStreamErrorMessage() {
        return this.streamErrorMessage;
    }

    public final String getStreamName() {
        return this.streamName;
    }

    public final List<String> getStreamUris() {
        return this.streamUris;
    }

    public final Boolean getStreamValid() {
        return this.streamValid;
    }

    public final void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public final void setStreamErrorCode(String streamErrorCode) {
        this.streamErrorCode = streamErrorCode;
    }

    public final void setStreamErrorMessage(String streamErrorMessage) {
        this.streamErrorMessage = streamErrorMessage;
    }

    public final void setStreamName(String streamName) {
        this.streamName = streamName;
    }

    public final void setStreamUris(List<String> list) {
        this.streamUris = list;
    }

    public final void setStreamValid(Boolean bool) {
        this.streamValid = bool;
    }
}
