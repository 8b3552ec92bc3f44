/*
 * Wraps the scoreboard repository for a single call: resetEntry subscribes to the repository's
 * websocket updates for the given match id.
 */
package app.matchdetail;

import cz.pelvalin.fortuna.repository.ScoreboardRepository;

import kotlin.jvm.internal.Intrinsics;

public final class ScoreboardCommand {

    public final ScoreboardRepository repository;

    public ScoreboardCommand(ScoreboardRepository scoreboardRepository) {
        Intrinsics.checkNotNullParameter(scoreboardRepository, "repository");
        this.repository = scoreboardRepository;
    }

    public final void resetEntry(int matchId) {
        this.repository.subscribeWebsockets(matchId);
    }
}
