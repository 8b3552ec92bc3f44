/*
 * Declares chained setters for a text ID and a streak standings row, each returning the builder.
 */
package melnotro.statistics;

import app.competition2.StreakStandingsRow;

public interface BaseballOverviewFormModelBuilder {
    BaseballOverviewFormModelBuilder setIdText(CharSequence charSequence);

    BaseballOverviewFormModelBuilder setItem(StreakStandingsRow streakStandingsRow);
}
