/*
 * Looks up the ViewModelStore of whatever owner ownerProducer returns, calling the producer afresh
 * on every invoke.
 */
package cz.pelvalin.fortuna.fragments.home

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider12(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
