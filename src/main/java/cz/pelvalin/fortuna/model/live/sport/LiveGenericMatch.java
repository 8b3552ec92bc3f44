/*
 * A live match that adds no sport-specific fields to its base class.
 */
package cz.pelvalin.fortuna.model.live.sport;

public final class LiveGenericMatch extends LiveMatch {

    public static final int $stable = 0;

    public LiveGenericMatch() {
        super(null);
    }
}
