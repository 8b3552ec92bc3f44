/*
 * Returns the view model store of whatever owner the producer yields, asking the producer anew on
 * each call.
 */
package cz.pelvalin.fortuna.fragments.account

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OnCreateViewModelStore3(private val ownerProducer: () -> ViewModelStoreOwner) :
    Function0<ViewModelStore> {
    override fun invoke() = ownerProducer().viewModelStore
}
