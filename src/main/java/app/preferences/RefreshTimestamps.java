/*
 * Records when several cached data sets were last refreshed and answers whether each is older than
 * a maximum age. The times are wall-clock milliseconds kept in a private SharedPreferences file.
 * Callers mark a key after loading fresh data and ask the matching expiry check before loading
 * again. The sports, carousel and shortcuts helpers all use a ten-minute limit.
 */
package app.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RefreshTimestamps {
    public static final int $stable = 8;
    public static final Companion Companion = new Companion(null);
    private static final String PREF_NAME = "cz.pelvalin.fortuna.ro.cached";
    public final SharedPreferences prefs;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public RefreshTimestamps(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026ME, Context.MODE_PRIVATE)");
        this.prefs = sharedPreferences;
    }

    public final void markRefreshed(String key) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so an isExpired call made straight after sees the new time.
        this.prefs.edit().putLong(key, System.currentTimeMillis()).apply();
    }

    // True when the last refresh stored under the key is older than maxAgeMillis.
    public final boolean isExpired(String key, long maxAgeMillis) {
        // A key never marked reads as 0, so its age is the whole current time and it counts as
        // expired. Example: marked at 1,000,000 and checked at 1,600,001 gives an age of 600,001,
        // just over 600000, so isSportsExpired is true. At 1,600,000 it is false, because the test
        // is strictly greater.
        return System.currentTimeMillis() - this.prefs.getLong(key, 0L) > maxAgeMillis;
    }

    public final void markSportsRefreshed() {
        markRefreshed("sports");
    }

    public final void markCarouselRefreshed() {
        markRefreshed("carousel");
    }

    public final void markShortcutsRefreshed() {
        markRefreshed("shortcuts");
    }

    public final boolean isSportsExpired() {
        return isExpired("sports", 600000L);
    }

    public final boolean isCarouselExpired() {
        return isExpired("carousel", 600000L);
    }

    public final boolean isShortcutsExpired() {
        return isExpired("shortcuts", 600000L);
    }

    public final void clear() {
        // Removes every key in this preferences file, so every expiry check, including one on a
        // key passed directly to isExpired, returns true until that key is marked again.
        this.prefs.edit().clear().apply();
    }

    /** The error screen's retry: every stored time is dropped (as clear()). */
    public final void reset() {
        clear();
    }

    /** The play items' check: the shortcuts' time (marked by markShortcutsRefreshed) has expired. */
    public final boolean isRefreshNeeded() {
        return isShortcutsExpired();
    }
}
