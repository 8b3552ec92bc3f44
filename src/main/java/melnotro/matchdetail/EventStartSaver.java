package melnotro.matchdetail;

import app.home.MatchStartSubscriber;
import melnotro.mz.Intrinsics;

public final class EventStartSaver {
    public final MatchStartSubscriber eventStartRepository;

    public EventStartSaver(MatchStartSubscriber eventStartRepository) {
        Intrinsics.l(eventStartRepository, "eventStartRepository");
        this.eventStartRepository = eventStartRepository;
    }

    /**
     * Forwards matchId and startTime unchanged to scheduleMatchStart on the injected subscriber.
     */
    public final void saveEventStart(String matchId, long startTime) {
        Intrinsics.l(matchId, "matchId");
        this.eventStartRepository.scheduleMatchStart(matchId, startTime);
    }
}
