/*
 * Schedules a match start by passing the match id and start time unchanged to the injected
 * MatchStartSubscriber, mirroring EventStartRemover.
 */
package melnotro.matchdetail;

import app.home.MatchStartSubscriber;
import kotlin.jvm.internal.Intrinsics;

public final class EventStartSaver {
    public final MatchStartSubscriber eventStartRepository;

    public EventStartSaver(MatchStartSubscriber eventStartRepository) {
        Intrinsics.checkNotNullParameter(eventStartRepository, "eventStartRepository");
        this.eventStartRepository = eventStartRepository;
    }

    public final void saveEventStart(String matchId, long startTime) {
        Intrinsics.checkNotNullParameter(matchId, "matchId");
        // startTime goes through as given; no unit or range is checked here.
        this.eventStartRepository.scheduleMatchStart(matchId, startTime);
    }
}
