/*
 * Function object that looks up the tutorial FAB view by its id on every call.
 */
package cz.pelvalin.fortuna.activities.base

import android.view.View
import cz.pelvalin.fortuna.ro.R

internal class TutorialFabProvider(private val activity: NavigationActivity<*>) : () -> View {
    override fun invoke() = activity.findViewById<View>(R.id.fab_tutorial)
}
