/*
 * Each invocation returns the fragment given to the constructor, unchanged.
 */
package cz.pelvalin.fortuna.fragments.home

import androidx.fragment.app.Fragment

internal class FragmentOwnerProvider10(private val fragment: Fragment) : () -> Fragment by { fragment }
