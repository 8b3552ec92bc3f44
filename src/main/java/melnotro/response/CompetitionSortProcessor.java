/*
 * Response callback that sorts the received league data in place and returns the same list. Each
 * league's competitions are ordered by the shared competition comparator, then each competition's
 * matches by schedule order.
 */
package melnotro.response;

import app.competition.CompMatchesItem;
import app.datetime.LeagueMatches;
import app.util.OrderComparators;

import melnotro.call.DataCallback;

import java.util.Collections;
import java.util.List;

public abstract class CompetitionSortProcessor extends DataCallback<List<LeagueMatches>> {
  @Override
  public List<LeagueMatches> processResponse(List<LeagueMatches> response) {
    for (LeagueMatches leagueMatches : response) {
      List<CompMatchesItem> competitions = leagueMatches.getCompetitions();
      if (competitions != null) {
        Collections.sort(competitions, OrderComparators.INSTANCE.getCompetitionComparator());
        for (CompMatchesItem compMatchesItem : competitions) {
          // Sorting happens in place, so each list returned by getMatches must be mutable.
          Collections.sort(compMatchesItem.getMatches(), OrderComparators.INSTANCE.getMatchScheduleComparator());
        }
      }
    }
    return response;
  }
}
