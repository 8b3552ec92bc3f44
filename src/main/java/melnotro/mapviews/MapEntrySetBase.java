/*
 * Base for entry-set views. Subclasses supply matchesEntry and removeEntry, and the final contains
 * and remove screen their arguments first. As a result, subclasses only ever receive Map.Entry
 * instances.
 */
package melnotro.mapviews;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.AbstractMutableSet;

import java.util.Map;

public abstract class MapEntrySetBase<E extends Map.Entry<? extends K, ? extends V>, K, V> extends AbstractMutableSet<E> {
    public abstract boolean matchesEntry(Map.Entry<? extends K, ? extends V> entry);
    public abstract boolean removeEntry(Map.Entry<? extends Object, ? extends Object> entry);
    public final boolean containsEntry(E element) {
        Intrinsics.checkNotNullParameter(element, "element");
        return matchesEntry(element);
    }

    @Override
    public final boolean contains(Object element) {
        // null also fails instanceof, so contains(null) and remove(null) return false without
        // calling the subclass.
        if (!(element instanceof Map.Entry)) {
            return false;
        }

        return containsEntry((E) ((Map.Entry) element));
    }

    @Override
    public final boolean remove(Object element) {
        if (!(element instanceof Map.Entry)) {
            return false;
        }

        return removeEntry((Map.Entry) element);
    }
}
