package cz.pelvalin.fortuna.fragments.ticket

import androidx.lifecycle.ViewModelStore
import melnotro.z4.g0

class UserViewModelStoreProvider(private val ownerProducer: Function0<g0>) : Function0<ViewModelStore> {

    /**
     * Asks ownerProducer for an owner on every call and returns that owner's viewModelStore.
     */
    override operator fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
