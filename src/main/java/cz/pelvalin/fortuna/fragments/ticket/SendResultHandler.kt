/*
 * Callback on the user's login state: when logged out and the fragment has an activity, it starts
 * user login; otherwise it does nothing.
 */
package cz.pelvalin.fortuna.fragments.ticket

import cz.pelvalin.fortuna.utils.navigation.Navigation

class SendResultHandler(
    private val fragment: QuickBetFragment,
) : (Boolean) -> Unit {
    override fun invoke(isUserLoggedIn: Boolean) = handleResult(isUserLoggedIn)

    private fun handleResult(isUserLoggedIn: Boolean) {
        if (!isUserLoggedIn) {
            fragment.activity?.let {
                Navigation.startUserLogin(it, null, null)
            }
        }
    }
}
