/*
 * Chained setters for the baseball overview model; each returns the builder for further calls.
 */
package melnotro.statistics;

import app.competition2.ScoreStandingsRow;

public interface BaseballOverviewModelBuilder {

  BaseballOverviewModelBuilder setIdText(CharSequence ids);

  BaseballOverviewModelBuilder setItem(ScoreStandingsRow item);
}
