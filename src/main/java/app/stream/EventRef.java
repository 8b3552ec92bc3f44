/*
 * Stream payload that carries only an event id, which is read and written through its getter and
 * setter.
 */
package app.stream;

import app.livestream.LiveStreamBase;

public final class EventRef extends LiveStreamBase {
    public static final int $stable = 8;
    private String eventId;

    public final String getEventId() {
        return this.eventId;
    }

    public final void setEventId(String eventId) {
        this.eventId = eventId;
    }
}
