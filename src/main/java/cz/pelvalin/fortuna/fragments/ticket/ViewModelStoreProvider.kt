package cz.pelvalin.fortuna.fragments.ticket

import androidx.lifecycle.ViewModelStore
import melnotro.z4.g0

internal class ViewModelStoreProvider(private val ownerProducer: () -> g0) :
    () -> ViewModelStore {
    /**
     * ownerProducer runs on every invoke, so no store is kept here.
     */
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
