package melnotro.settings3;

import fortuna.core.config.data.ContactAndHelp;

import java.util.Comparator;

// Orders contact and help items by their configured order.
public final class ItemOrderComparator<T> implements Comparator {
    /**
     * Both arguments are cast to ContactAndHelp, so only ContactAndHelp items may be compared.
     */
    @Override
    public final int compare(Object first, Object second) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((ContactAndHelp) first).getOrder(), ((ContactAndHelp) second).getOrder());
    }
}
