/*
 * Orders home screen items by their order value in ascending order; compareValues puts null before
 * any non-null value if getOrder can return null.
 */
package melnotro.homewidgets;

import fortuna.core.config.data.HomeScreenItem;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class ItemOrderComparator<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        return ComparisonsKt.compareValues(((HomeScreenItem) t).getOrder(), ((HomeScreenItem) t2).getOrder());
    }
}
