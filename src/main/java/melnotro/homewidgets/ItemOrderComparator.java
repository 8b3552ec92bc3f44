package melnotro.homewidgets;

import fortuna.core.config.data.HomeScreenItem;

import melnotro.bz.b;

import java.util.Comparator;

public final class ItemOrderComparator<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        // Both arguments are cast, so only HomeScreenItem elements may be compared.
        return b.d(((HomeScreenItem) t).getOrder(), ((HomeScreenItem) t2).getOrder());
    }
}
