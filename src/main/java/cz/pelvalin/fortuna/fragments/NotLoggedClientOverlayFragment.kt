/*
 * Shows an overlay for users who are not logged in. It has a translated title, a message
 * translated from a key passed in through newInstance, and a login button that starts the login
 * flow from the hosting activity.
 */
package cz.pelvalin.fortuna.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cz.pelvalin.fortuna.databinding.FragmentNotLoggedClientOverlayBinding
import cz.pelvalin.fortuna.fragments.base.ViewBindingFragment
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.utils.navigation.Navigation
import org.koin.android.ext.android.inject

class NotLoggedClientOverlayFragment : ViewBindingFragment<FragmentNotLoggedClientOverlayBinding>() {

    private val translationsRepository: TranslationsRepository by inject()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentNotLoggedClientOverlayBinding =
        FragmentNotLoggedClientOverlayBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            titleText.text = translationsRepository.translate("placeholder.login.title")

            // With no arguments or no stored key, the message text is set to null.
            messageText.text = arguments?.getString(KEY_PARAM)?.let { key ->
                translationsRepository.translate(key)
            }

            loginButton.run {
                text = translationsRepository.translate("placeholder.login.button")
                setOnClickListener {
                    openLogin(it)
                }
            }
        }
    }

    private fun openLogin(@Suppress("UnusedPrivateMember") view: View) {
        // When the fragment is not attached, activity is null and the click does nothing.
        activity?.let {
            Navigation.startUserLogin(it)
        }
    }

    companion object {
        private const val KEY_PARAM = "key"

        /**
         * The message key goes into the arguments Bundle, which the framework restores when it
         * recreates the fragment.
         */
        fun newInstance(messageKey: String): NotLoggedClientOverlayFragment =
            NotLoggedClientOverlayFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_PARAM, messageKey)
                }
            }
    }
}
