/*
 * Chainable setters taking an id and a ScoreStandingsRow, each returning the builder for further
 * chaining.
 */
package melnotro.statistics;

import app.competition2.ScoreStandingsRow;

public interface SportOverviewOvertimeBuilder {
    SportOverviewOvertimeBuilder setId(CharSequence charSequence);

    SportOverviewOvertimeBuilder setItem(ScoreStandingsRow scoreStandingsRow);
}
