/*
 * Declares chained setters for match information and a text ID.
 */
package melnotro.statistics;

import melnotro.duel.MatchInfo;

public interface StatisticsMatchModelBuilder {
    StatisticsMatchModelBuilder setItem(MatchInfo matchInfo);

    StatisticsMatchModelBuilder setIdText(CharSequence charSequence);
}
