package cz.pelvalin.fortuna.activities.base

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Supplies the activity's [ViewModelStore] for the simple ticket view model.
 */
class SimpleTicketViewModelStore(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    /**
     * Throws if read before the activity is attached to its application instance.
     */
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
