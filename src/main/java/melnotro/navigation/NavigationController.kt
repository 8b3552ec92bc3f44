package melnotro.navigation

import androidx.fragment.app.Fragment
import app.filter.FilterId

/**
 * Navigation inside the current screen host. The tab host (MultiNavigationActivity.TabNavigator)
 * implements the fragment stack members; a member an implementation leaves out does nothing.
 */
interface NavigationController {
    fun isNavigationLocked(): Boolean = false

    fun popBackStack() {}

    fun isStateSaved(): Boolean = false

    fun canNavigateUp(): Boolean = false

    /**
     * Steps back when possible; false tells the caller that there is nothing to step back to.
     */
    fun navigateUp(): Boolean = canNavigateUp().also { if (it) popBackStack() }

    fun navigate(fragment: Fragment, tag: String? = null) {}

    fun navigate(filterId: FilterId?) {}
}
