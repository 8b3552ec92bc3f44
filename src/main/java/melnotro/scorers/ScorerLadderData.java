/*
 * Extends MatchPreviewState with a DorbeZo value and per-team scorer ladders of PlayerPointsItem
 * entries.
 */
package melnotro.scorers;

import melnotro.scorers.TeamScorerLadder;
import melnotro.matchpreview2.MatchPreviewState;
import melnotro.overunder.DorbeZo;
import melnotro.playerstats.PlayerPointsItem;

import java.util.List;

public final class ScorerLadderData extends MatchPreviewState {
    public static final int $stable = 8;
    private DorbeZo dorbeZo;
    private List<TeamScorerLadder<PlayerPointsItem>> teamScorerLadders;

    /**
     * Getters return the stored references without copying, and each field stays null until
     * something assigns it.
     */
    public final DorbeZo getDorbeZo() {
        return this.dorbeZo;
    }

    public final List<TeamScorerLadder<PlayerPointsItem>> getTeamScorerLadders() {
        return this.teamScorerLadders;
    }
}
