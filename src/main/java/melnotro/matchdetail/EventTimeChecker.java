/*
 * Decides whether a given moment lies beyond a fixed ten-minute margin from now, reading the
 * current time from the injected CurrentTimeProvider on every call. The Koin component hook only
 * hands back the global Koin instance.
 */
package melnotro.matchdetail;

import org.koin.core.component.KoinComponent;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import melnotro.time.CurrentTimeProvider;

import org.joda.time.DateTime;
import org.koin.core.Koin;

public final class EventTimeChecker implements KoinComponent {
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;
    public final CurrentTimeProvider timestamp;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public EventTimeChecker(CurrentTimeProvider timestamp) {
        Intrinsics.checkNotNullParameter(timestamp, "timestamp");
        this.timestamp = timestamp;
    }

    // True when the given time lies more than ten minutes after the current time.
    public final boolean isStale(DateTime dateTime) {
        // Example: now at 1,000,000 ms and dateTime at 1,600,001 ms differ by 600,001, which
        // exceeds 600000, so the result is true. Exactly 600000 ms ahead, any past time, or null
        // all give false.
        return dateTime != null && dateTime.getMillis() - this.timestamp.getCurrentTime().getMillis() > 600000;
    }

    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
