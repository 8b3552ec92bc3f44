/*
 * Declares chainable setters for an over/under row and a text key.
 */
package melnotro.statistics;

import melnotro.overunder.OverUnderRow;

public interface VolleyballGoalsBuilder {

    VolleyballGoalsBuilder setItem(OverUnderRow item);

    VolleyballGoalsBuilder setKey(CharSequence key);
}
