/*
 * Chainable setters for a player stats item and an id, each returning the builder.
 */
package melnotro.statistics;

import melnotro.playerstats.PlayerStatsItem;

public interface HockeyScorersBuilder {
    HockeyScorersBuilder setItem(PlayerStatsItem playerStatsItem);

    HockeyScorersBuilder setId(CharSequence charSequence);
}
