/*
 * Subscribes a LoginStateCollector for the fragment by passing it to loggedInFlow.b.
 */
package cz.pelvalin.fortuna.fragments.ticket

internal class LoginStateWatcher(private val fragment: TicketFragment) {

    suspend fun watch()
    {
        fragment.userViewModel.loggedInFlow.b(
            LoginStateCollector(fragment)
        )
    }
}
