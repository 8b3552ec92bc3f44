/*
 * Declares chainable setters for a standings row and a text key.
 */
package melnotro.statistics;

import app.competition2.ScoreStandingsRow;

public interface HandballOverviewBuilder {

    HandballOverviewBuilder setItem(ScoreStandingsRow item);

    HandballOverviewBuilder setKey(CharSequence key);
}
