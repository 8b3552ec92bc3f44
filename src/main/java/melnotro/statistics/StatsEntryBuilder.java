package melnotro.statistics;

import melnotro.playerpoints.PlayerPointsItem;

/**
 * Chained setters for a player points row, returning this builder.
 */
public interface StatsEntryBuilder {
    StatsEntryBuilder setModel(PlayerPointsItem model);

    StatsEntryBuilder setKey(CharSequence key);
}
