/*
 * Manual ticket entry screen shown as a child of a TicketCheckFragment: the user types a ticket
 * number and code, and submitting passes them to the parent's barcode check, while the scan button
 * asks the parent to open the scanner. Arguments built by newInstance prefill the number and
 * choose the submit button label. A remote config flag switches the number field between numeric
 * and free-text input and swaps the instruction text. The parent reference exists only between
 * onAttach and onDetach, so every call through it is null-safe.
 */
package cz.pelvalin.fortuna.fragments.ticket.scanner

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cz.pelvalin.fortuna.fragments.TicketCheckFragment
import cz.pelvalin.fortuna.fragments.base.ViewBindingFragment
import cz.pelvalin.fortuna.fragments.dialog.AlertDialogFactory
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.utils.analytics.Analytics
import melnotro.ui.ThrottledClickListener
import melnotro.viewbinding.FragmentTicketVerifyBinding
import melnotro.viewmodel.RemoteConfigViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class TicketVerifyFragment : ViewBindingFragment<FragmentTicketVerifyBinding>() {
    /**
     * Set in onAttach and cleared in onDetach; while null, submitting and scanning do nothing.
     */
    private var ticketCheckFragment: TicketCheckFragment? = null

    private val viewModel by viewModel<RemoteConfigViewModel>()

    /**
     * Stays null until the first remote config value arrives, which lets the observer tell a real
     * change from a repeat.
     */
    private var shortCodeEnabled: Boolean? = null

    // Enables the submit button only when both inputs contain non-blank text.
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            binding.submitButton.isEnabled =
                !binding.numberInput.text.isNullOrBlank() && !binding.codeInput.text.isNullOrBlank()
        }
    }

    private val translationsRepository: TranslationsRepository by inject()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentTicketVerifyBinding
        get() = FragmentTicketVerifyBinding::inflate

    /**
     * Any value other than true, including null before config loads, gives a numeric keyboard and
     * the standard instruction key.
     */
    private fun updateInputMode() = with(binding) {
        numberInput.inputType =
            if (shortCodeEnabled == true) InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS else InputType.TYPE_CLASS_NUMBER
        instructionText.text = translationsRepository.lookup(
            if (shortCodeEnabled == true) {
                "ticket.all.verify.instruction.shortcode"
            } else {
                "ticket.all.verify.instruction"
            }
        )
    }

    private fun submitForm() {
        with(binding) {
            // Empty fields produce a dialog instead of a check, and the dialog appears only while
            // a context is attached.
            if (numberInput.text.isNullOrEmpty() || codeInput.text.isNullOrEmpty()) {
                context?.let { context ->
                    AlertDialogFactory.emptyTicketInputsDialog(context).show()
                }
                return
            }

            // The number is lowercased before the check, which matters for alphanumeric short
            // codes, while the code is passed unchanged.
            ticketCheckFragment?.checkBarcode(
                numberInput.text.toString().lowercase(),
                codeInput.text.toString(),
                true)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching fails unless the fragment is hosted as a child of TicketCheckFragment, so the
        // cast below cannot fail.
        if (parentFragment !is TicketCheckFragment) {
            throw ClassCastException("$activity must extend TicketCheckFragment")
        }
        ticketCheckFragment = parentFragment as TicketCheckFragment
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding.apply {
            // A missing complaint flag counts as false, which selects the send label instead of
            // the select label.
            val complaint = arguments?.getBoolean("complaint") ?: false
            numberInput.hint = translationsRepository.lookup("ticket.verify.hint.number")
            codeInput.hint = translationsRepository.lookup("ticket.verify.hint.code")
            submitButton.text = translationsRepository.lookup(
                if (complaint) "ticket.verify.btn.select" else "ticket.verify.btn.send"
            )
            scanButton.text = translationsRepository.lookup("ticket.verify.btn.scan")
        }
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()

        ticketCheckFragment = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Analytics.trackScreen(requireActivity(), "ticketscanManual")

        with(binding) {
            submitButton.setOnClickListener(object : ThrottledClickListener() {
                override fun onSingleClick(v: View?) {
                    submitForm()
                }
            })

            scanButton.setOnClickListener {
                ticketCheckFragment?.startScanner()
            }

            // With a barcode prefilled, focus moves to the code field because only the code
            // remains to be typed.
            arguments?.getString("barcode")?.let {
                numberInput.text = SpannableStringBuilder(it)
                codeInput.requestFocus()
            }

            // The input mode is rebuilt only when the flag actually changes, so repeated emissions
            // of the same value leave the field alone.
            viewModel.remoteConfig.observe(viewLifecycleOwner) { featureFlags ->
                if (featureFlags.isShortCodeEnabled != shortCodeEnabled) {
                    shortCodeEnabled = featureFlags.isShortCodeEnabled
                    updateInputMode()
                }
            }

            // Applies a mode right away so the field is usable before any config arrives, using
            // numeric mode while the flag is null.
            updateInputMode()

            // The watcher reacts only to later edits, so the initial state is set here; for
            // example, a prefilled barcode with an empty code leaves the button disabled.
            if (numberInput.text.isNullOrBlank() || codeInput.text.isNullOrBlank()) {
                submitButton.isEnabled = false
            }

            codeInput.addTextChangedListener(textWatcher)
            numberInput.addTextChangedListener(textWatcher)
        }
    }

    companion object {
        /**
         * The barcode may be null, in which case the number field starts empty.
         */
        fun newInstance(barcode: String?, complaint: Boolean) = TicketVerifyFragment().apply {
            arguments = Bundle().apply {
                putString("barcode", barcode)
                putBoolean("complaint", complaint)
            }
        }
    }
}
