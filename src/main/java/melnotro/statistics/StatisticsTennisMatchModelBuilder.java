/*
 * Chained setters for the tennis match model: a text id and a MatchResult.
 */
package melnotro.statistics;

import melnotro.tennis.MatchResult;

public interface StatisticsTennisMatchModelBuilder {

  StatisticsTennisMatchModelBuilder setIdText(CharSequence ids);

  StatisticsTennisMatchModelBuilder setItem(MatchResult item);
}
