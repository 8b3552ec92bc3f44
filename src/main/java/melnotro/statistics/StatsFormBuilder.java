/*
 * Chainable setters for an id, a StandingsRow item and a checked flag, each returning the builder.
 */
package melnotro.statistics;

import app.standings.StandingsRow;

public interface StatsFormBuilder {
    StatsFormBuilder setId(CharSequence charSequence);

    StatsFormBuilder setItem(StandingsRow standingsRow);

    StatsFormBuilder setChecked(boolean checked);
}
