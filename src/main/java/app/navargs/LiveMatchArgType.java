/*
 * A LiveEvent2 fixed to LiveMatch, adding no members of its own.
 */
package app.navargs;

import cz.pelvalin.fortuna.model.live.sport.LiveMatch;
import melnotro.liveevent.LiveEvent2;

public final class LiveMatchArgType extends LiveEvent2<LiveMatch> {
    public static final int $stable = 0;
}
