/*
 * Function object that reads the ticket FAB container root from the activity binding on every
 * call.
 */
package cz.pelvalin.fortuna.activities.base

import androidx.constraintlayout.widget.ConstraintLayout

internal class TicketFabContainerProvider(private val activity: NavigationActivity<*>) : () -> ConstraintLayout {
    override fun invoke() = activity.binding.ticketFabContainer.root
}
