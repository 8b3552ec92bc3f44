/*
 * Chainable setters for an id and a ScoreStandingsRow, each returning the builder.
 */
package melnotro.statistics;

import app.competition2.ScoreStandingsRow;

public interface StatsItemBuilder {
    StatsItemBuilder setId(CharSequence charSequence);

    StatsItemBuilder setItem(ScoreStandingsRow scoreStandingsRow);
}
