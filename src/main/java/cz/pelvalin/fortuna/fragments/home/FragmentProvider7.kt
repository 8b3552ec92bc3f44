/*
 * Captures a Fragment once and returns it from each invoke, with no copying or lookup.
 */
package cz.pelvalin.fortuna.fragments.home

import androidx.fragment.app.Fragment

class FragmentProvider7(
    private val thisViewModel: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment {
        return thisViewModel
    }
}
