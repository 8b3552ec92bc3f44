/*
 * Declares chained setters for a tennis duel ratio, a text ID and a selected flag.
 */
package melnotro.statistics;

import melnotro.tennis.DuelMatches;

public interface TennisMutualMatchesModelBuilder {
    TennisMutualMatchesModelBuilder setItem(DuelMatches.DuelRatio duelRatio);

    TennisMutualMatchesModelBuilder setIdText(CharSequence charSequence);

    TennisMutualMatchesModelBuilder setSelected(boolean selected);
}
