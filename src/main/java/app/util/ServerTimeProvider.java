/*
 * Gives the current time in the server's time zone for TimeRepository users. The zone is read from
 * LocalConfig on each call and converted to a Joda DateTimeZone.
 */
package app.util;

import cz.pelvalin.fortuna.model.configuration.LocalConfig;

import kotlin.jvm.internal.Intrinsics;
import melnotro.time.TimeRepository;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public final class ServerTimeProvider implements TimeRepository {
    @Override
    public DateTime getNow() {
        DateTime now = DateTime.now(DateTimeZone.forTimeZone(LocalConfig.INSTANCE.getServerTimeZone()));
        Intrinsics.checkNotNullExpressionValue(now, "now(DateTimeZone.forTime…alConfig.serverTimeZone))");
        return now;
    }
}
