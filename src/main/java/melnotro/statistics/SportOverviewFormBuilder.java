/*
 * Declares chainable setters for a streak standings row and a text key.
 */
package melnotro.statistics;

import app.competition2.StreakStandingsRow;

public interface SportOverviewFormBuilder {
    SportOverviewFormBuilder setItem(StreakStandingsRow item);

    SportOverviewFormBuilder setKey(CharSequence key);
}
