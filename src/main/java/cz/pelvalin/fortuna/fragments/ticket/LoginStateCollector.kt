/*
 * Applies each emitted logged-in flag to the ticket screen's detail controller and footer,
 * skipping values the controller already holds.
 */
package cz.pelvalin.fortuna.fragments.ticket

import kotlinx.coroutines.flow.FlowCollector

internal class LoginStateCollector(private val fragment: TicketFragment) : FlowCollector<Boolean>
{

    override suspend fun emit(value: Boolean)
    {
        onLoggedInChanged(value)
    }

    private suspend fun onLoggedInChanged(loggedIn: Boolean)
    {
        // Repeating the controller's current value returns early; a null controller compares
        // unequal, so only the footer is rebound.
        if(fragment.detailController?.isLoggedIn == loggedIn)
        {
            return
        }

        fragment.detailController?.apply {
            isLoggedIn = loggedIn

            points = fragment.userViewModel.points

            balance = fragment.userViewModel.balance

            requestModelBuild()

        }

        fragment.footerControls.bindTicket(
            fragment.ticketData?.ticket,
            loggedIn,
            fragment.isChampionshipSelected,
            fragment.ticketViewModel.isCreditPaymentAvailable
        )
    }
}
