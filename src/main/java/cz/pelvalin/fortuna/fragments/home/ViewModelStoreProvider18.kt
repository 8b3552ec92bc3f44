/*
 * Returns ownerProducer().viewModelStore without caching, so a different owner from the producer
 * yields a different store.
 */
package cz.pelvalin.fortuna.fragments.home

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider18(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
