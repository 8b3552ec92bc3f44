/*
 * Replaces every item of an ArrayAdapter with a collection's items.
 */
@file:JvmName("ArrayAdapterKt")

package melnotro.ui

import android.widget.ArrayAdapter

fun <T> ArrayAdapter<T>.replaceAll(collection: Collection<T>) {
    // Clearing first means an empty collection leaves the adapter empty.
    clear()
    addAll(collection)
}
