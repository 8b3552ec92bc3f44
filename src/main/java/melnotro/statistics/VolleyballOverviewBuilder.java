/*
 * Chainable setters taking an id and a ScoreStandingsRow, each returning the builder to chain.
 */
package melnotro.statistics;

import app.competition2.ScoreStandingsRow;

public interface VolleyballOverviewBuilder {
    VolleyballOverviewBuilder setId(CharSequence charSequence);

    VolleyballOverviewBuilder setItem(ScoreStandingsRow scoreStandingsRow);
}
