/*
 * Chained setters for the football overview model: the text id and the standings row, each
 * returning the builder.
 */
package melnotro.statistics;

import app.competition2.ScoreStandingsRow;

public interface FootballSportOverviewModelBuilder {

  FootballSportOverviewModelBuilder setIdText(CharSequence ids);

  FootballSportOverviewModelBuilder setItem(ScoreStandingsRow item);
}
