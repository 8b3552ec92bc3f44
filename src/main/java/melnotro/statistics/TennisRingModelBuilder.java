/*
 * Declares chained setters for a text ID, team matches and a selected flag.
 */
package melnotro.statistics;

import app.team.TeamMatches;

public interface TennisRingModelBuilder {
    TennisRingModelBuilder setIdText(CharSequence charSequence);

    TennisRingModelBuilder setItem(TeamMatches teamMatches);

    TennisRingModelBuilder setSelected(boolean selected);
}
