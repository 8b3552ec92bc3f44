/*
 * Cancels a scheduled match start by forwarding the match id to the injected MatchStartSubscriber,
 * and holds no other state.
 */
package melnotro.matchdetail;

import app.home.MatchStartSubscriber;
import kotlin.jvm.internal.Intrinsics;

public final class EventStartRemover {
    public final MatchStartSubscriber eventStartRepository;

    public EventStartRemover(MatchStartSubscriber eventStartRepository) {
        Intrinsics.checkNotNullParameter(eventStartRepository, "eventStartRepository");
        this.eventStartRepository = eventStartRepository;
    }

    public final void removeEventStart(String matchId) {
        // A null matchId throws here, before the subscriber is reached.
        Intrinsics.checkNotNullParameter(matchId, "matchId");
        this.eventStartRepository.cancelMatchStart(matchId);
    }
}
