/*
 * Returns the same fragment, given at construction, on every invoke.
 */
package cz.pelvalin.fortuna.fragments.account

import androidx.fragment.app.Fragment

class OnCreateFragmentOwner1(
    private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke() = fragment
}
