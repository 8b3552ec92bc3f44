/*
 * Names the two bonus tabs and ties each to the localisation key of its title, which getKey
 * returns.
 */
package fortuna.core.jalvedor.ui;

import fortuna.core.localisation.domain.StringKey;

public enum BonusTab {
   ACTIVE(StringKey.COMBINED_BETSLIPS_BONUSES_ACTIVE_TITLE),SHOP(StringKey.COMBINED_BETSLIPS_BONUSES_SHOP_TITLE);

   private final StringKey key;

    BonusTab(StringKey key) {
        this.key = key;
    }

    public final StringKey getKey() {
        return key;
    }
}
