/*
 * Presents a Kotlin MapBuilder's values as a live collection. contains uses containsValue, and
 * remove, clear, size and iteration act on the backing builder. add and addAll always throw
 * UnsupportedOperationException.
 */
package melnotro.mapviews;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.AbstractMutableCollection;

import java.util.Collection;
import java.util.Iterator;

import kotlin.collections.builders.MapBuilder;

public final class MapBuilderValues<V> extends AbstractMutableCollection<V> {
    public final MapBuilder<?, V> backing;

    public MapBuilderValues(MapBuilder<?, V> backing) {
        Intrinsics.checkNotNullParameter(backing, "backing");
        this.backing = backing;
    }

    @Override
    public boolean addAll(Collection<? extends V> elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean removeAll(Collection<? extends Object> elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        // backing.j() runs first, then the inherited bulk logic removes through this view.
        // retainAll below follows the same order.
        this.backing.j();
        return super.removeAll(elements);
    }

    @Override
    public boolean retainAll(Collection<? extends Object> elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        this.backing.j();
        return super.retainAll(elements);
    }

    @Override
    public boolean add(V v) {
        // Throws without any null check, unlike addAll, which rejects a null collection first.
        throw new UnsupportedOperationException();
    }

    @Override
    public int c() {
        return this.backing.size();
    }

    @Override
    public void clear() {
        this.backing.clear();
    }

    @Override
    public boolean contains(Object element) {
        return this.backing.containsValue(element);
    }

    @Override
    public boolean isEmpty() {
        return this.backing.isEmpty();
    }

    @Override
    public Iterator<V> iterator() {
        return this.backing.O();
    }

    @Override
    public boolean remove(Object v) {
        // Forwards to backing.N. The cast to V is erased, so an object of any type is passed on
        // without a ClassCastException here.
        return this.backing.N((V) v);
    }
}
