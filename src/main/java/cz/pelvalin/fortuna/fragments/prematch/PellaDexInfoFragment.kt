/*
 * Shows an info screen with translated texts, a next-step button and three message banners driven
 * by a view model's state. newInstance packs the sportcast id, event name and match id into the
 * arguments, and onViewCreated reads them back. It then gets the view model for the match id,
 * observes its state and binds the texts, in that order. Each state change calls one helper that
 * shows at most one banner and sets whether the button is enabled. The button opens the PellaDex
 * screen for the event, but only when a sportcast id was given.
 */
package cz.pelvalin.fortuna.fragments.prematch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.asLiveData
import cz.pelvalin.fortuna.fragments.base.ViewBindingFragment
import cz.pelvalin.fortuna.fragments.webview.PellaDexFragment
import cz.pelvalin.fortuna.model.pelladex.PellaDexState
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.utils.navigation.Navigation
import cz.pelvalin.fortuna.viewmodel.PellaDexInfoViewModel
import melnotro.viewbinding.FragmentPellaDexInfoBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class PellaDexInfoFragment : ViewBindingFragment<FragmentPellaDexInfoBinding>() {
    var sportcastId: Int? = null
    var eventName: String? = null
    private var matchId: String? = null
    /**
     * Stays null when the arguments carry no match id; observeData then observes nothing and the
     * banners stay hidden.
     */
    private var viewModel: PellaDexInfoViewModel? = null

    private val translations by inject<TranslationsRepository>()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPellaDexInfoBinding
        get() = FragmentPellaDexInfoBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing or null value leaves sportcastId null, since Bundle.getInt would yield 0 for it.
        sportcastId = arguments?.get("sportcast_id") as? Int
        eventName = arguments?.getString("event_name")
        arguments?.getString("matchId")?.let {
            // The view model is only recreated when the match changes
            if (it != matchId || viewModel == null) {
                matchId = it
                viewModel = getViewModel { parametersOf(matchId) }
            }
        }
        // Every new view needs its own observer
        observeData()

        bindTexts()
    }

    /**
     * Each of these four helpers sets all three banners, so at most one is visible. The button is
     * enabled with no banner or the error banner, and disabled with the success or warning banner.
     */
    private fun hideMessages() {
        binding.buttonNextStep.isEnabled = true
        binding.messageSuccess.isVisible = false
        binding.messageWarning.isVisible = false
        binding.messageError.isVisible = false
    }

    private fun showError() {
        binding.buttonNextStep.isEnabled = true
        binding.messageSuccess.isVisible = false
        binding.messageWarning.isVisible = false
        binding.messageError.isVisible = true
    }

    private fun showSuccess() {
        binding.buttonNextStep.isEnabled = false
        binding.messageSuccess.isVisible = true
        binding.messageWarning.isVisible = false
        binding.messageError.isVisible = false
    }

    private fun showWarning() {
        binding.buttonNextStep.isEnabled = false
        binding.messageSuccess.isVisible = false
        binding.messageWarning.isVisible = true
        binding.messageError.isVisible = false
    }

    private fun bindTexts() {
        binding.textTitle.text = translations.lookup("bet_builder.info.title")

        binding.textItemFirst.text = translations.lookup("bet_builder.info.item.first")
        binding.textItemSecond.text =
            translations.lookup("bet_builder.info.item.second")
        binding.textItemThird.text = translations.lookup("bet_builder.info.item.third")

        binding.buttonNextStep.text = translations.lookup("bet_builder.info.button")
        binding.textMessageWarning.text =
            translations.lookup("bet_builder.info.message.warning")
        binding.textMessageSuccess.text =
            translations.lookup("bet_builder.info.message.success")
        binding.textMessageError.text =
            translations.lookup("bet_builder.info.message.error")

        // With a null sportcastId no click listener is set, so the enabled button does nothing.
        sportcastId?.let { safeSportcastId ->
            binding.buttonNextStep.setOnClickListener {
                // Once the fragment is detached, context is null and the click is ignored.
                context?.let {
                    Navigation.startUri(
                        it,
                        Navigation.pellaDexUri,
                        PellaDexFragment.createArguments(safeSportcastId, eventName)
                    )
                }
            }
        }

        // This reset does not override the state. The LiveData observer only gets its first value
        // when the view lifecycle reaches STARTED, which comes after onViewCreated returns.
        hideMessages()
    }

    private fun observeData() {
        viewModel?.let {
            // Tied to viewLifecycleOwner, the observer is removed when the view is destroyed, so a
            // new view never gets updates twice.
            it.state.asLiveData().observe(viewLifecycleOwner) { state ->
                when (state) {
                    PellaDexState.SUCCESS -> showSuccess()
                    PellaDexState.WARNING -> showWarning()
                    PellaDexState.ERROR -> showError()
                    else -> {
                        hideMessages()
                    }
                }
            }
        }
    }

    companion object {
        /**
         * matchId is not nullable, so a fragment built here always gets a view model. A null
         * sportcastId is stored as null and read back as null by the cast in onViewCreated.
         */
        fun newInstance(
            sportcastId: Int?,
            eventName: String?,
            matchId: String
        ): PellaDexInfoFragment = PellaDexInfoFragment().apply {
            arguments = bundleOf(
                "sportcast_id" to sportcastId,
                "event_name" to eventName,
                "matchId" to matchId
            )
        }
    }
}
