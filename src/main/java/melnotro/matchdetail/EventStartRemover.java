package melnotro.matchdetail;

import app.home.MatchStartSubscriber;
import melnotro.mz.Intrinsics;

public final class EventStartRemover {
    public final MatchStartSubscriber eventStartRepository;

    public EventStartRemover(MatchStartSubscriber eventStartRepository) {
        Intrinsics.l(eventStartRepository, "eventStartRepository");
        this.eventStartRepository = eventStartRepository;
    }

    /**
     * Counterpart of saveEventStart: it cancels whatever start is scheduled for matchId on the
     * injected subscriber.
     */
    public final void removeEventStart(String matchId) {
        Intrinsics.l(matchId, "matchId");
        this.eventStartRepository.cancelMatchStart(matchId);
    }
}
