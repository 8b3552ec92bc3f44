package melnotro.navigation

import androidx.fragment.app.Fragment

/** A host activity that opens a fragment on request. Written from its callers in TicketFragment. */
interface FragmentNavigator {
    fun openFragment(fragment: Fragment)
}
