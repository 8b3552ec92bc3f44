/*
 * Lazily resolves ModuleNavigation from Koin and sets or clears its currentActivity, so
 * attachActivity and detachActivity bracket the time an activity is held there.
 */
package cz.pelvalin.fortuna.utils.navigation

import androidx.fragment.app.FragmentActivity
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class NavigationDelegate : KoinComponent {

    /**
     * Resolved on first use, not at construction.
     */
    private val moduleNavigationLazy: Lazy<ModuleNavigation> = inject()

    fun attachActivity(activity: FragmentActivity) {
        getModuleNavigation().currentActivity = activity
    }

    fun getModuleNavigation(): ModuleNavigation = moduleNavigationLazy.value

    fun detachActivity() {
        getModuleNavigation().currentActivity = null
    }
}
