/*
 * Declares chained setters for an over/under row and a text ID.
 */
package melnotro.statistics;

import melnotro.overunder.OverUnderRow;

public interface FootballGoalsModelBuilder {
    FootballGoalsModelBuilder setItem(OverUnderRow overUnderRow);
    FootballGoalsModelBuilder setIdText(CharSequence charSequence);
}
