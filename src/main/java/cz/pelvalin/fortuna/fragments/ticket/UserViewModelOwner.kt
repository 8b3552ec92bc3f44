/*
 * Returns the captured fragment on every call, acting as an owner producer.
 */
package cz.pelvalin.fortuna.fragments.ticket

import androidx.fragment.app.Fragment

class UserViewModelOwner(private val thisViewModel: Fragment) : Function0<Fragment> {

    override operator fun invoke(): Fragment = thisViewModel
}
