/*
 * Chainable setters for an id and a RankFlag, each returning the builder for further calls.
 */
package melnotro.statistics;

import cz.pelvalin.fortuna.model.statistics.competition.table.RankFlag;

public interface LegendBuilder {
    LegendBuilder setId(CharSequence charSequence);

    LegendBuilder setRankFlag(RankFlag rankFlag);
}
