/*
 * Chained setters taking a text id and a standings row; each returns this builder type.
 */
package melnotro.statistics;

import app.competition2.ScoreStandingsRow;

public interface OverviewItemModelBuilder {

  OverviewItemModelBuilder setIdText(CharSequence ids);

  OverviewItemModelBuilder setItem(ScoreStandingsRow item);
}
