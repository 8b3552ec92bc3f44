/*
 * Presents a Kotlin MapBuilder's entries as a live mutable set. Size, emptiness, clear, iteration
 * and removal all act on the backing builder, while add and addAll always throw
 * UnsupportedOperationException. Single-entry contains and remove come from MapEntrySetBase, which
 * filters out non-entries and then calls matchesEntry or removeEntry here.
 */
package melnotro.mapviews;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import kotlin.collections.builders.MapBuilder;

public final class MapBuilderEntrySet<K, V> extends MapEntrySetBase<Map.Entry<K, V>, K, V> {
    public final MapBuilder<K, V> backing;

    public MapBuilderEntrySet(MapBuilder<K, V> backing) {
        Intrinsics.checkNotNullParameter(backing, "backing");
        this.backing = backing;
    }

    @Override
    public boolean add(Map.Entry<K, V> element) {
        Intrinsics.checkNotNullParameter(element, "element");
        // The null check runs first, so a null argument fails on that check rather than reaching
        // the unsupported-operation throw.
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean addAll(Collection<? extends Map.Entry<K, V>> elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean containsAll(Collection<? extends Object> elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        // Answered in one call to the backing builder instead of the inherited loop of contains
        // calls.
        return this.backing.l(elements);
    }

    @Override
    public boolean matchesEntry(Map.Entry<? extends K, ? extends V> element) {
        Intrinsics.checkNotNullParameter(element, "element");
        return this.backing.m(element);
    }

    @Override
    public boolean removeEntry(Map.Entry<? extends Object, ? extends Object> element) {
        Intrinsics.checkNotNullParameter(element, "element");
        return this.backing.J(element);
    }

    @Override
    public boolean removeAll(Collection<? extends Object> elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        // backing.j() runs before the inherited bulk logic touches any element. That logic then
        // removes through this view, and so through the backing builder.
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
    public int c() {
        // Reports the backing builder's size, so the view never keeps a count of its own.
        return this.backing.size();
    }

    @Override
    public void clear() {
        this.backing.clear();
    }

    @Override
    public boolean isEmpty() {
        return this.backing.isEmpty();
    }

    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        return this.backing.s();
    }
}
