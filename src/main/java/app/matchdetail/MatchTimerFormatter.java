/*
 * Turns a live match's timer into minute text, so 37 becomes "37'"; a missing timer or a value of
 * 0 or less yields null.
 */
package app.matchdetail;

import cz.pelvalin.fortuna.model.live.sport.LiveMatch;
import kotlin.jvm.internal.Intrinsics;

public final class MatchTimerFormatter {
    public final String formatTimer(LiveMatch liveMatch) {
        Intrinsics.checkNotNullParameter(liveMatch, "liveMatch");
        Number timer = liveMatch.getTimer();
        String timerText = null;
        if(timer != null) {
            // intValue truncates, so 12.9 gives "12'".
            int intValue = timer.intValue();
            if(intValue > 0) {
                timerText = intValue + "'";
            }
        }
        return timerText;
    }
}
