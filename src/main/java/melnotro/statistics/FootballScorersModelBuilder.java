/*
 * Declares chained setters for a text ID and a player statistics item.
 */
package melnotro.statistics;

import melnotro.stats.PlayerStats;

public interface FootballScorersModelBuilder {
    FootballScorersModelBuilder setIdText(CharSequence charSequence);

    FootballScorersModelBuilder setItem(PlayerStats scorerRow);
}
