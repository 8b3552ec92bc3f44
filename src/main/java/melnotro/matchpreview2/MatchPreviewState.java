/*
 * Extends PreviewState with a preview whose payload is a map of strings to strings. It adds duel
 * matches, previous and next team matches and competition tables, each read through a getter.
 */
package melnotro.matchpreview2;

import app.competition2.CompetitionTable;
import melnotro.duel.DuelMatches;
import melnotro.teammatch.TeamMatch;

import java.util.List;
import java.util.Map;

public class MatchPreviewState extends PreviewState<Map<String, ? extends String>> {
  public static final int $stable = 8;
  private DuelMatches duelMatches;
  private List<TeamMatch> previousNextTeamMatches;
  private List<CompetitionTable> tables;

  public final DuelMatches getDuelMatches() {
    return duelMatches;
  }

  public final List<TeamMatch> getPreviousNextTeamMatches() {
    return previousNextTeamMatches;
  }

  public final List<CompetitionTable> getTables() {
    return tables;
  }
}
