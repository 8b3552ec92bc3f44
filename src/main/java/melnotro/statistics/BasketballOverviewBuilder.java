/*
 * Declares chainable setters for a standings row and a text key, each returning the builder.
 */
package melnotro.statistics;

import app.competition2.ScoreStandingsRow;

public interface BasketballOverviewBuilder {

    BasketballOverviewBuilder setItem(ScoreStandingsRow item);

    BasketballOverviewBuilder setKey(CharSequence key);
}
