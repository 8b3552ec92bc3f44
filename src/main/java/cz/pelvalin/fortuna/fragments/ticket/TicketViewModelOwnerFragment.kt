/*
 * Returns the fragment passed at construction on every call.
 */
package cz.pelvalin.fortuna.fragments.ticket

import androidx.fragment.app.Fragment

internal class TicketViewModelOwnerFragment(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
