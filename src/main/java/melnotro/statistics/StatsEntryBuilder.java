/*
 * Declares chainable setters for a PlayerPointsItem model and a text key.
 */
package melnotro.statistics;

import melnotro.playerstats.PlayerPointsItem;

public interface StatsEntryBuilder {
    StatsEntryBuilder setModel(PlayerPointsItem model);

    StatsEntryBuilder setKey(CharSequence key);
}
