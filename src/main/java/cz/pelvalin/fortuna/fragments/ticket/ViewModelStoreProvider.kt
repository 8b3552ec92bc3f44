/*
 * Returns the ViewModelStore of whatever owner ownerProducer yields, calling the producer afresh
 * on every invoke.
 */
package cz.pelvalin.fortuna.fragments.ticket

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProvider(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
