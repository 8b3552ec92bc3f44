/*
 * Wraps the scoreboard repository so that reset can stop websocket updates. It takes no match id
 * and calls unsubscribe on the repository as a whole.
 */
package app.matchdetail;

import cz.pelvalin.fortuna.repository.ScoreboardRepository;

import kotlin.jvm.internal.Intrinsics;

public final class ScoreboardResetCommand {

    public final ScoreboardRepository repository;

    public ScoreboardResetCommand(ScoreboardRepository scoreboardRepository) {
        Intrinsics.checkNotNullParameter(scoreboardRepository, "repository");
        this.repository = scoreboardRepository;
    }

    public final void reset() {
        this.repository.unsubscribeWebsockets();
    }
}
