/*
 * A closed set of events from the settings screen: opened, closed, a notification toggle value,
 * and pager movement. Opened and Closed are shared singletons and, with no equals override,
 * compare by identity. NotificationChanged and PageChanged compare and hash by all their fields.
 * Every subclass calls the marker constructor with null, which only forwards to the no-argument
 * constructor.
 */
package cz.pelvalin.fortuna.viewmodel;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class SettingsEvent {
    public static final class Closed extends SettingsEvent {
        public static final SettingsEvent.Closed INSTANCE = new Closed();
        public Closed() {
            super(null);
        }
    }
    public static final class NotificationChanged extends SettingsEvent {
        public final boolean notification;
        public NotificationChanged(boolean notification) {
            super(null);
            this.notification = notification;
        }
        public final boolean getNotification() {
            return this.notification;
        }
        @Override
        public final boolean equals(final Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof NotificationChanged) && this.notification == ((NotificationChanged) obj).notification;
        }
        @Override
        public final int hashCode() {
            boolean z = this.notification;
            // The hash is 1 for true and 0 for false, matching equals, which compares only the
            // flag.
            return (z ? 1 : 0) != 0 ? 1 : 0;
        }
        public String toString() {
            return "NotificationChanged(notification=" + this.notification + ")";
        }
    }
    public static final class Opened extends SettingsEvent {
        public static final SettingsEvent.Opened INSTANCE = new Opened();
        public Opened() {
            super(null);
        }
    }
    public static final class PageChanged extends SettingsEvent {
        public final int currentPage;
        /**
         * PageChanged has no getters, so readers use these public final fields directly.
         */
        public final float currentPageOffset;
        public final boolean isMirrored;
        public PageChanged(int currentPage, float currentPageOffset, boolean isMirrored) {
            super(null);
            this.currentPage = currentPage;
            this.currentPageOffset = currentPageOffset;
            this.isMirrored = isMirrored;
        }
        @Override
        public final boolean equals(final Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PageChanged)) {
                return false;
            }
            PageChanged pageChanged = (PageChanged) obj;
            // Float.compare treats NaN as equal to NaN and tells 0.0f apart from -0.0f, which
            // matches the floatToIntBits values used in hashCode.
            return this.currentPage == pageChanged.currentPage && Float.compare(this.currentPageOffset, pageChanged.currentPageOffset) == 0 && this.isMirrored == pageChanged.isMirrored;
        }
        @Override
        public final int hashCode() {
            // Fields are combined as ((page * 31) + offset bits) * 31 + mirrored bit; for example,
            // page 2, offset 0.0f and mirrored true give (62 + 0) * 31 + 1 = 1923.
            int iFloatToIntBits = ((this.currentPage * 31) + Float.floatToIntBits(this.currentPageOffset)) * 31;
            int iHashCode = this.isMirrored ? 1 : 0;
            if (iHashCode != 0) {
                iHashCode = 1;
            }
            return iFloatToIntBits + iHashCode;
        }
        public String toString() {
            return "PageChanged(currentPage=" + this.currentPage + ", currentPageOffset=" + this.currentPageOffset + ", isMirrored=" + this.isMirrored + ")";
        }
    }

    public SettingsEvent() {
    }

    /**
     * The marker argument is ignored; subclasses pass null and this constructor only runs the
     * no-argument one.
     */
    public SettingsEvent(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
