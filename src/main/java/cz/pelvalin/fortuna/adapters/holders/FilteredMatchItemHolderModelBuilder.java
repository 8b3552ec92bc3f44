package cz.pelvalin.fortuna.adapters.holders;

import melnotro.matches.Match;

import java.util.Map;

/**
 * Every setter returns the builder, so calls can be chained in one expression.
 */
public interface FilteredMatchItemHolderModelBuilder {

    FilteredMatchItemHolderModelBuilder withMatch(Match match);

    /**
     * Changing only this counter makes an otherwise identical model compare unequal.
     */
    FilteredMatchItemHolderModelBuilder withForceRefreshCounter(int forceRefreshCounter);

    FilteredMatchItemHolderModelBuilder withCompetitionInfo(Map<String, ?> competitionInfo);

    FilteredMatchItemHolderModelBuilder withId(CharSequence key);
}
