/*
 * Declares chainable setters for a table filter state and a text key.
 */
package melnotro.statistics;

import app.statistics.StatisticsTableState;

public interface StatsFilterBuilder {

    StatsFilterBuilder setFilter(StatisticsTableState filter);

    StatsFilterBuilder setKey(CharSequence key);
}
