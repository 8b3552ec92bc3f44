/*
 * Declares the chained setters for a match row: the match, a refresh counter, a competition info
 * map and the id key, each returning the builder.
 */
package cz.pelvalin.fortuna.adapters.holders;


import java.util.Map;

public interface FilteredMatchItemHolderModelBuilder {

    FilteredMatchItemHolderModelBuilder withMatch(app.competition.MatchItem match);

    FilteredMatchItemHolderModelBuilder withForceRefreshCounter(int forceRefreshCounter);

    FilteredMatchItemHolderModelBuilder withCompetitionInfo(Map<String, ?> competitionInfo);

    FilteredMatchItemHolderModelBuilder withId(CharSequence key);
}
