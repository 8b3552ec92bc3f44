/*
 * Declares chained setters for a duel ratio, a text ID and a selected flag.
 */
package melnotro.statistics;

import melnotro.duel.DuelRatio;

public interface MutualMatchesModelBuilder {
    MutualMatchesModelBuilder setItem(DuelRatio duelRatio);

    MutualMatchesModelBuilder setIdText(CharSequence charSequence);

    MutualMatchesModelBuilder setSelected(boolean selected);
}
