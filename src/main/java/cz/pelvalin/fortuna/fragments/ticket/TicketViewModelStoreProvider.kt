/*
 * Calls the owner producer again on each invocation and returns that owner's current view model
 * store.
 */
package cz.pelvalin.fortuna.fragments.ticket

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class TicketViewModelStoreProvider(private val ownerProducer: Function0<ViewModelStoreOwner>) : Function0<ViewModelStore> {

    override operator fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
