/*
 * Lets a fixed Fragment be passed where a () -> Fragment producer is expected.
 */
package cz.pelvalin.fortuna.fragments.home

import androidx.fragment.app.Fragment

class FragmentProvider4(
    private val thisViewModel: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment {
        return thisViewModel
    }
}
