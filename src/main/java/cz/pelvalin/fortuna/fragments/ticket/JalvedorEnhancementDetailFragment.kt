/*
 * Shows the details of a single Jalvedor enhancement and lets the user activate or decline it.
 * newInstance stores the enhancement in the fragment arguments, and the Koin view model is built
 * from them on first access. onViewCreated fills label texts from the translations repository and
 * content texts from the enhancement, loads the icon with Glide and wires both buttons to the view
 * model. The view model's state is then collected for the lifetime of the view, switching the
 * buttons and progress bar, showing a toast on failure and closing the screen once a decision has
 * been made.
 */
package cz.pelvalin.fortuna.fragments.ticket

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import cz.pelvalin.fortuna.databinding.FragmentJalvedorEnhancementDetailBinding
import cz.pelvalin.fortuna.fragments.base.ViewBindingFragment
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.viewmodel.JalvedorEnhancementDetailViewModel
import cz.pelvalin.fortuna.viewmodel.JalvedorEnhancementDetailViewModel.ActivationState
import cz.pelvalin.fortuna.widgets.FtnToast
import melnotro.jalvedor.JalvedorEnhancementInfo
import app.util.PictureLoader
import app.deeplink.Navigator
import java.util.Locale
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class JalvedorEnhancementDetailFragment :
    ViewBindingFragment<FragmentJalvedorEnhancementDetailBinding>() {

    companion object {
        /**
         * The same key is used to write the argument in newInstance and to read it in the view
         * model factory, so both sides must keep using this one constant.
         */
        private const val JALVEDOR_ENHANCEMENT_KEY = "jalvedorEnhancement"

        fun newInstance(jalvedorEnhancement: JalvedorEnhancementInfo): JalvedorEnhancementDetailFragment {
            return JalvedorEnhancementDetailFragment().apply {
                arguments = bundleOf(
                    JALVEDOR_ENHANCEMENT_KEY to jalvedorEnhancement
                )
            }
        }
    }

    /**
     * The factory runs lazily on first access, so requireArguments throws unless the fragment was
     * created with arguments, as newInstance does.
     */
    private val viewModel by viewModel<JalvedorEnhancementDetailViewModel> {
        parametersOf(requireArguments().getParcelable<JalvedorEnhancementInfo>(JALVEDOR_ENHANCEMENT_KEY))
    }

    private val translations: TranslationsRepository by inject()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentJalvedorEnhancementDetailBinding
        get() = FragmentJalvedorEnhancementDetailBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            name.text = viewModel.jalvedorEnhancement.name
            // A null description or terms text sets the TextView text to null, which leaves it
            // empty instead of failing.
            description.text = viewModel.jalvedorEnhancement.description?.let { Html.fromHtml(it) }

            termsLabel.text = translations.lookup("ticket.bonus.activation.terms")
            termsAndConditions.text = viewModel.jalvedorEnhancement.termsAndConditions?.let {
                Html.fromHtml(it)
            }

            // Enhancement icon is always the odds multiplier picture
            Glide.with(this@JalvedorEnhancementDetailFragment)
                .load(
                    PictureLoader.buildPictureUrl(
                        context,
                        "ODDS_MULTIPLIER".lowercase(Locale.ROOT)
                    )
                ).into(imageView)

            buttonEnhancementDeny.apply {
                text = translations.lookup("ticket.bonus.button.deny")
                setOnClickListener(::onDenyClicked)
            }

            buttonEnhancementActivate.apply {
                text = translations.lookup("ticket.bonus.button.activate")
                setOnClickListener(::onActivateClicked)
            }
        }

        // Collection runs in the view lifecycle scope, so it stops when the view is destroyed and
        // starts again with the next view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collect {
                when (it) {
                    ActivationState.Idle -> {
                        binding.apply {
                            progressBarActivation.isVisible = false
                            buttonEnhancementDeny.isVisible = true
                            buttonEnhancementActivate.isVisible = true
                        }
                    }
                    ActivationState.Activating -> {
                        binding.apply {
                            progressBarActivation.isVisible = true
                            buttonEnhancementDeny.isVisible = false
                            buttonEnhancementActivate.isVisible = false
                        }
                    }
                    // Both final outcomes leave the screen. If the host activity is not a
                    // Navigator, the safe cast yields null and the fragment stays visible.
                    ActivationState.Declined,
                    ActivationState.Activated -> {
                        (activity as? Navigator)?.popBackStack()
                    }
                    // Failure restores the same layout as Idle, so the user can press activate
                    // again to retry.
                    ActivationState.Failed -> {
                        binding.apply {
                            progressBarActivation.isVisible = false
                            buttonEnhancementDeny.isVisible = true
                            buttonEnhancementActivate.isVisible = true
                        }

                        // Context is null once the fragment is detached, and in that case the
                        // toast is skipped.
                        context?.let { context ->
                            FtnToast.make(
                                context,
                                translations.lookup("ticket.bonus.activation.error")
                            ).show()
                        }
                    }
                }
            }
        }
    }

    /**
     * Only forwards the click to the view model. The visible result arrives through the state
     * collected in onViewCreated.
     */
    private fun onDenyClicked(view: View) {
        viewModel.declineActivation()
    }

    private fun onActivateClicked(view: View) {
        viewModel.confirmActivation()
    }
}
