/*
 * Static helpers that tell whether an odd's display type is OPEN; isOpen only delegates to
 * hasOpenDisplayType.
 */
package melnotro.odds2;

import fortuna.core.odds.data.BaseOdd;
import fortuna.core.odds.data.OddDisplayType;

public final class OddDisplayKt {
    public static final boolean isOpen(BaseOdd baseOdd) {
        return hasOpenDisplayType(baseOdd);
    }

    public static final boolean hasOpenDisplayType(BaseOdd baseOdd) {
        return baseOdd.getDisplayType() == OddDisplayType.OPEN;
    }
}
