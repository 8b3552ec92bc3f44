/*
 * Chainable setters for an ExpandableHeader item and an id, each returning the builder.
 */
package melnotro.statistics;

import app.statistics.ExpandableHeader;

public interface StatsBuilder {
    StatsBuilder setItem(ExpandableHeader expandableHeader);

    StatsBuilder setId(CharSequence charSequence);
}
