/*
 * Presents a Kotlin MapBuilder's keys as a live set. contains, remove, clear, size and iteration
 * act on the backing builder, while add and addAll always throw UnsupportedOperationException.
 */
package melnotro.mapviews;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.AbstractMutableSet;

import java.util.Collection;
import java.util.Iterator;

import kotlin.collections.builders.MapBuilder;

public final class MapBuilderKeySet<E> extends AbstractMutableSet<E> {
    public final MapBuilder<E, ?> backing;

    public MapBuilderKeySet(MapBuilder<E, ?> backing) {
        Intrinsics.checkNotNullParameter(backing, "backing");
        this.backing = backing;
    }

    @Override
    public boolean addAll(Collection<? extends E> elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean removeAll(Collection<? extends Object> elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        // backing.j() runs first, then the inherited bulk logic removes through this view's remove
        // or iterator. retainAll below follows the same order.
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
    public boolean add(E e) {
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
        return this.backing.containsKey(element);
    }

    @Override
    public boolean isEmpty() {
        return this.backing.isEmpty();
    }

    @Override
    public Iterator<E> iterator() {
        return this.backing.D();
    }

    @Override
    public boolean remove(Object element) {
        // A non-negative result from backing.L counts as a removal and a negative one as an absent
        // key. The cast is unchecked at runtime, so an object of any type reaches L.
        return this.backing.L((E) element) >= 0;
    }
}
