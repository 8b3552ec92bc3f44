/*
 * Chainable setters taking an id and a StreakStandingsRow, each returning the builder so calls can
 * chain.
 */
package melnotro.statistics;

import app.competition2.StreakStandingsRow;

public interface SportOverviewFormTieBuilder {
    SportOverviewFormTieBuilder setId(CharSequence charSequence);

    SportOverviewFormTieBuilder setItem(StreakStandingsRow streakStandingsRow);
}
