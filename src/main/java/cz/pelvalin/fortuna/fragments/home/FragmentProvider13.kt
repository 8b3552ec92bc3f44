/*
 * Returns the Fragment given at construction, the same instance on every call.
 */
package cz.pelvalin.fortuna.fragments.home

import androidx.fragment.app.Fragment

class FragmentProvider13(
    private val thisViewModel: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment {
        return thisViewModel
    }
}
