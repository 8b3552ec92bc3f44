/*
 * Match preview state extended with a DorbeZo value and a list of per-team scorer ladders of
 * player stats. Both are exposed only through getters and stay null until something outside this
 * class sets them.
 */
package melnotro.markets2;

import melnotro.matchpreview2.MatchPreviewState;
import melnotro.overunder.DorbeZo;
import melnotro.stats.PlayerStats;
import melnotro.scorers.TeamScorerLadder;

import java.util.List;

public final class MatchMarkets extends MatchPreviewState {
    public static final int $stable = 8;
    private DorbeZo dorbeZo;
    private List<TeamScorerLadder<PlayerStats>> teamScorerLadders;

    public final DorbeZo getDorbeZo() {
        return this.dorbeZo;
    }

    public final List<TeamScorerLadder<PlayerStats>> getTeamScorerLadders() {
        return this.teamScorerLadders;
    }
}
