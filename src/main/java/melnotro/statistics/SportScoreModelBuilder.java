/*
 * Declares chained setters for an average score row and a text ID.
 */
package melnotro.statistics;

import melnotro.averagescore.AverageScoreRow;

public interface SportScoreModelBuilder {
    SportScoreModelBuilder setItem(AverageScoreRow averageScoreRow);
    SportScoreModelBuilder setIdText(CharSequence charSequence);
}
