/*
 * Maps an owner producer to a store producer by reading viewModelStore from the owner returned at
 * each call.
 */
package cz.pelvalin.fortuna.fragments.home

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider24(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
