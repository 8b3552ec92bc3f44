/*
 * Supplies a match id and its MatchDetailViewModel to whoever holds it.
 */
package melnotro.matchdetail2;

import cz.pelvalin.fortuna.viewmodel.MatchDetailViewModel;

public interface MatchDetailProvider {
    String getMatchId();

    MatchDetailViewModel getMatchDetailViewModel();
}
