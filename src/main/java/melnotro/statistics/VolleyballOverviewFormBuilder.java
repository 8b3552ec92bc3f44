/*
 * Chainable setters taking an id and a StreakStandingsRow, each returning the builder for further
 * chaining.
 */
package melnotro.statistics;

import app.competition2.StreakStandingsRow;

public interface VolleyballOverviewFormBuilder {
    VolleyballOverviewFormBuilder setId(CharSequence charSequence);

    VolleyballOverviewFormBuilder setItem(StreakStandingsRow streakStandingsRow);
}
