/*
 * Chained setters for the goals model: a text id and an OverUnderRow.
 */
package melnotro.statistics;

import melnotro.overunder.OverUnderRow;

public interface SportGoalsModelBuilder {

  SportGoalsModelBuilder setIdText(CharSequence ids);

  SportGoalsModelBuilder setItem(OverUnderRow item);
}
