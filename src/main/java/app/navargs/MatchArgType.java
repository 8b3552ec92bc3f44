/*
 * A LiveEvent2 fixed to LiveSportData, adding no members of its own.
 */
package app.navargs;

import melnotro.liveevent.LiveEvent2;
import app.sport.live.LiveSportData;

public final class MatchArgType extends LiveEvent2<LiveSportData> {
    public static final int $stable = 0;
}
