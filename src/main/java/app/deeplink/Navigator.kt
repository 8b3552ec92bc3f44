package app.deeplink

import androidx.fragment.app.Fragment

/**
 * Moves between screens: the activities and the fragments that host others implement it. A
 * fragment is navigated to without a tag unless one is given.
 */
interface Navigator {

    fun navigate(fragment: Fragment, tag: String? = null)

    fun canNavigateUp(): Boolean

    fun popBackStack()

    fun isNavigationLocked(): Boolean

    fun isStateSaved(): Boolean
}
