/*
 * Models the pages a match detail screen can show: each is a DetailPage subclass carrying a title
 * plus the data that page kind needs, such as a match id, an event name with an optional index, or
 * an event id with an optional label. Placeholder, loading and error pages carry only the title.
 */
package app.match.detail;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class DetailPage {

    public final String title;

    public DetailPage(String title) {
        this.title = title;
    }

    /**
     * Subclasses call this form with a null marker; the marker is ignored and the title is passed
     * on unchanged.
     */
    public /* synthetic */ DetailPage(String title, DefaultConstructorMarker marker) {
        this(title);
    }

    public final String getTitle() {
        return this.title;
    }

    public static final class PlaceholderPage extends DetailPage {
        public PlaceholderPage(String title) {
            super(title, null);
            // The null check runs after super because Java requires the super call first, so a
            // null title throws here once the base constructor has already run.
            Intrinsics.checkNotNullParameter(title, "title");
        }
    }

    public static final class LoadingPage extends DetailPage {
        public LoadingPage(String title) {
            super(title, null);
            Intrinsics.checkNotNullParameter(title, "title");
        }
    }

    public static final class ErrorPage extends DetailPage {
        public ErrorPage(String title) {
            super(title, null);
            Intrinsics.checkNotNullParameter(title, "title");
        }
    }

    public static final class MatchPage extends DetailPage {
        /**
         * Required; the constructor rejects null.
         */
        public final String matchId;

        public MatchPage(String title, String matchId) {
            super(title, null);
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(matchId, "matchId");
            this.matchId = matchId;
        }

        public final String getMatchId() {
            return this.matchId;
        }
    }

    public static final class EventPage extends DetailPage {
        public final String eventName;
        /**
         * Nullable and not checked, unlike the three strings.
         */
        public final Integer index;
        public final String matchId;

        /**
         * Argument order differs from field order: index comes second, before eventName.
         */
        public EventPage(String title, Integer index, String eventName, String matchId) {
            super(title, null);
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(eventName, "eventName");
            Intrinsics.checkNotNullParameter(matchId, "matchId");
            this.index = index;
            this.eventName = eventName;
            this.matchId = matchId;
        }

        public final String getEventName() {
            return this.eventName;
        }

        public final String getMatchId() {
            return this.matchId;
        }

        public final Integer getIndex() {
            return this.index;
        }
    }

    public static final class HighlightsPage extends DetailPage {
        public final String eventId;
        /**
         * Nullable; only title and eventId are checked in the constructor.
         */
        public final String label;

        public HighlightsPage(String title, String eventId, String label) {
            super(title, null);
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(eventId, "eventId");
            this.eventId = eventId;
            this.label = label;
        }

        public final String getEventId() {
            return this.eventId;
        }

        public final String getLabel() {
            return this.label;
        }
    }
}
