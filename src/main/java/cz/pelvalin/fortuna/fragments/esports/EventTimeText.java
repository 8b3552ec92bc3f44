/*
 * Formats a live event's start time as hours and minutes; both methods give the same text, and a
 * null event passes a null time on to the formatter.
 */
package cz.pelvalin.fortuna.fragments.esports;

import cz.pelvalin.fortuna.utils.TimeFormatter;

import fortuna.core.odds.data.LiveEvent;

public final class EventTimeText {
    public static final String getFormattedEventTime(LiveEvent liveEvent) {
        return formatEventTime(liveEvent);
    }

    public static final String formatEventTime(LiveEvent liveEvent) {
        return TimeFormatter.INSTANCE.formatDateTime("HH:mm", liveEvent != null ? liveEvent.getEventDateTime() : null);
    }
}
