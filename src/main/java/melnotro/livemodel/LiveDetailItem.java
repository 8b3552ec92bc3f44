/*
 * A base type for titled entries. EventItem adds an eventId, and HeaderItem adds nothing beyond
 * the title.
 */
package melnotro.livemodel;

public abstract class LiveDetailItem {
    public final String title;

    public static final class EventItem extends LiveDetailItem {
        public final String eventId;

        public EventItem(String eventId, String title) {
            super(title, null);
            this.eventId = eventId;
        }
    }

    public static final class HeaderItem extends LiveDetailItem {
        public HeaderItem(String title) {
            super(title, null);
        }
    }

    public LiveDetailItem(String title) {
        this.title = title;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * Ignores the marker and forwards the title. Both subclasses enter through this overload with
     * null.
     */
    public LiveDetailItem(String title, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this(title);
    }
}
