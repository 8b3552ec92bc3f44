/*
 * Picks one of two scoreboard repository calls for a match and returns its flow of LiveMatch
 * outcomes, in the suspend-function shape that takes a Continuation.
 */
package app.matchdetail;

import cz.pelvalin.fortuna.model.live.sport.LiveMatch;
import cz.pelvalin.fortuna.repository.ScoreboardRepository;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.internal.Intrinsics;
import melnotro.result.Outcome;

public final class LiveMatchLoader {

    public final ScoreboardRepository repository;

    public LiveMatchLoader(ScoreboardRepository scoreboardRepository) {
        Intrinsics.checkNotNullParameter(scoreboardRepository, "repository");
        this.repository = scoreboardRepository;
    }

    public final Object loadLiveMatch(int matchId, boolean stream, Continuation<? super Flow<? extends Outcome<LiveMatch>>> continuation) {
        // With stream set, the id is used as a channel id, otherwise as a match id; the same
        // integer goes unchanged to either call.
        if(stream) {
            return this.repository.createScoreboardDataByChannelId(matchId, continuation);
        } else {
            return this.repository.createScoreboardDataByMatchId(matchId, continuation);
        }
    }
}
