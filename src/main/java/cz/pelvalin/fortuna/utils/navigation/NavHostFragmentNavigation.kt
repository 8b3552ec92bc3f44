package cz.pelvalin.fortuna.utils.navigation

import androidx.fragment.app.Fragment
import melnotro.navigation2.NavHostFragment

/**
 * Opens [fragment] in this tab's host on top of the current screen (back returns to it).
 */
internal fun NavHostFragment.navigateTo(fragment: Fragment) = replaceFragment(fragment, fragment.javaClass.name)

/**
 * Opens [fragment] under [tag]: an earlier screen opened under the same tag is popped first, so the tab
 * holds one such screen.
 */
internal fun NavHostFragment.navigateToTagged(fragment: Fragment, tag: String) = addFragment(fragment, tag, tag)
