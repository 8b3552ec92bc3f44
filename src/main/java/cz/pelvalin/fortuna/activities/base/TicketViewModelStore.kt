package cz.pelvalin.fortuna.activities.base

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Supplies the activity's [ViewModelStore] for the ticket view model.
 */
class TicketViewModelStore(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    /**
     * Throws if read before the activity is attached to its application.
     */
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
