/*
 * Replaces an ArrayAdapter's contents by clearing it and then adding every element, leaving
 * exactly the collection's items in iteration order.
 */
package melnotro.ui;

import android.widget.ArrayAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;

public final class ArrayAdapterKt {
    public static final <T> void replaceAll(ArrayAdapter<T> arrayAdapter, Collection<? extends T> collection) {
        Intrinsics.checkNotNullParameter(arrayAdapter, "<this>");
        Intrinsics.checkNotNullParameter(collection, "collection");
        arrayAdapter.clear();
        arrayAdapter.addAll(collection);
    }
}
