/*
 * Carries away-team, home-team, duel match and tennis ladder data on top of a String-typed
 * PreviewState. Nothing in this class assigns the four fields, so each getter returns whatever the
 * field holds, which is null by default.
 */
package melnotro.matchlist;

import melnotro.matchpreview2.PreviewState;
import app.standings.TennisLadder;
import app.team.TeamMatches;
import melnotro.tennis.DuelMatches;

public final class MatchListHolder extends PreviewState<String> {
    public static final int $stable = 8;
    private TeamMatches awayTeamMatches;
    private DuelMatches duelMatches;
    private TeamMatches homeTeamMatches;
    private TennisLadder tennisLadder;

    public final TeamMatches getAwayTeamMatches() {
        return this.awayTeamMatches;
    }

    public final DuelMatches getDuelMatches() {
        return this.duelMatches;
    }

    public final TeamMatches getHomeTeamMatches() {
        return this.homeTeamMatches;
    }

    public final TennisLadder getTennisLadder() {
        return this.tennisLadder;
    }
}
