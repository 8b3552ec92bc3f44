/*
 * Remembers which occurrence of each web message was last handled, keyed by the message id, so the
 * message can be recognised when it comes back. save stores the occurrence id and, for error
 * types, the current time. isCurrent later reports whether the stored entry matches the given
 * message and, for error types, whether that time is still within twelve hours.
 */
package app.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import fortuna.core.webmessage.model.WebMessage;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WebMessageCache {
    public static final int $stable = 8;
    public static final Companion Companion = new Companion(null);
    private static final String PREFERENCES_NAME = "wmp";
    /**
     * 43,200,000 ms is twelve hours.
     */
    private static final long TIMESTAMP_VALIDITY = 43200000;
    public final SharedPreferences prefs;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public WebMessageCache(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.prefs = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    // Only error messages are stored with a timestamp, so they can be shown again later.
    public final boolean requiresTimestamp(WebMessage.Type type) {
        switch (type) {
            case CRITICAL_ERROR:
            case ERROR:
                return true;
            default:
                return false;
        }
    }

    public final void save(WebMessage webMessage) {
        Intrinsics.checkNotNullParameter(webMessage, "webMessage");
        // save and isCurrent derive the same string key from the nested id, and the time sits
        // under that key with "timestamp" appended. Changing either derivation leaves existing
        // stored entries unreadable.
        String key = String.valueOf(webMessage.getId().getId());
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putString(key, webMessage.getOccurrenceId());
        if (requiresTimestamp(webMessage.getType())) {
            editor.putLong(key + "timestamp", System.currentTimeMillis());
        }
        editor.apply();
    }

    public final boolean isCurrent(WebMessage webMessage) {
        Intrinsics.checkNotNullParameter(webMessage, "webMessage");
        String key = String.valueOf(webMessage.getId().getId());
        // With no stored time the sum is only twelve hours after the epoch, so an error message
        // without a saved time is never current.
        long validUntil = this.prefs.getLong(key + "timestamp", 0L) + TIMESTAMP_VALIDITY;
        String storedOccurrenceId = this.prefs.getString(key, ".foo.");
        // A stored occurrence id that differs from the message's means this occurrence was not
        // saved, so the message is not current whatever its type.
        if (!Intrinsics.areEqual(storedOccurrenceId, webMessage.getOccurrenceId())) {
            return false;
        }
        // Example: an error saved at time T and checked at T plus eleven hours has validUntil at T
        // plus twelve hours, so it is current; at T plus thirteen hours it is not. Non-error types
        // stay current as long as the ids match.
        return !requiresTimestamp(webMessage.getType()) || validUntil > System.currentTimeMillis();
    }
}
