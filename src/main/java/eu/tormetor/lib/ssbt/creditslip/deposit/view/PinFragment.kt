/*
 * Shows a manual-entry form with two text fields, a deposit button and a scan button, taking every
 * label from localized texts. It shares the DepositViewModel of the parent DepositFragment, so a
 * deposit or a request to switch to barcode reaches the view model whose inputType drives the
 * parent's screen changes. The deposit button is enabled only while both fields hold non-blank
 * text, and this is recomputed after every edit by a single shared watcher.
 */
package eu.tormetor.lib.ssbt.creditslip.deposit.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import eu.tormetor.lib.ssbt.creditslip.deposit.viewmodel.DepositViewModel
import melnotro.logging2.ScreenLogger
import melnotro.ticket.texts.TicketTexts
import app.resources.LayoutIds
import melnotro.resources.ViewIds
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.util.Locale

class PinFragment : Fragment() {
    /**
     * Without a parent fragment the owner falls back to this fragment, which then gets its own
     * view model rather than the parent's.
     */
    private val viewModel: DepositViewModel by sharedViewModel(owner = { parentFragment ?: this })
    private val localization: TicketTexts by inject()
    private val analytics: ScreenLogger by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(LayoutIds.fragment_pin, container, false).also {
        it.findViewById<TextView>(ViewIds.title).text = localization.pinTitle
        it.findViewById<TextView>(ViewIds.description).text = localization.pinInfo
        it.findViewById<TextInputLayout>(ViewIds.pin_layout).hint = localization.ticketIdHint
        it.findViewById<TextInputLayout>(ViewIds.code_layout).hint = localization.codeHint
        it.findViewById<Button>(ViewIds.deposit).text = localization.depositButton
        it.findViewById<Button>(ViewIds.go_barcode).text = localization.scanButton
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The screen view is logged only while attached to an activity.
        activity?.let { analytics.logPinScreen(it) }

        requireView().findViewById<Button>(ViewIds.deposit).setOnClickListener { deposit() }
        requireView().findViewById<Button>(ViewIds.go_barcode).setOnClickListener {
            viewModel.switchToBarcodeScreen()
        }

        // Sets the initial enabled state from whatever text the fields hold before any edit
        // occurs.
        requireView().findViewById<Button>(ViewIds.deposit).isEnabled = checkFormFilledUp()
        requireView()
            .findViewById<TextInputEditText>(ViewIds.code)
            .addTextChangedListener(emptyTextWatcher)
        requireView()
            .findViewById<TextInputEditText>(ViewIds.pin)
            .addTextChangedListener(emptyTextWatcher)
    }

    /**
     * One instance watches both fields, and only afterTextChanged acts; it calls requireView only
     * on edits, when the view exists.
     */
    private val emptyTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // NA
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // NA
        }

        override fun afterTextChanged(s: Editable?) {
            requireView().findViewById<Button>(ViewIds.deposit).isEnabled = checkFormFilledUp()
        }
    }

    /**
     * Blank includes whitespace, so "  " in either field counts as empty and disables deposit.
     */
    private fun checkFormFilledUp(): Boolean =
        !requireView()
            .findViewById<TextInputEditText>(ViewIds.pin).text.isNullOrBlank() &&
            !requireView()
                .findViewById<TextInputEditText>(ViewIds.code).text.isNullOrBlank()

    private fun deposit() {
        // Rechecked here as a guard so an incomplete form never reaches the view model.
        if (checkFormFilledUp()) {
            // The PIN is lowercased with Locale.ROOT, so "AB12" becomes "ab12" on any device
            // locale. The control number is passed as typed, and neither value is trimmed.
            viewModel.depositWithPin(
                pin = requireView()
                    .findViewById<TextInputEditText>(ViewIds.pin).text
                    .toString()
                    .lowercase(Locale.ROOT),
                controlNumber = requireView()
                    .findViewById<TextInputEditText>(ViewIds.code).text
                    .toString()
            )
        } else {
            // The invalid-input toast is shown only while attached to a context.
            context?.let { Toast.makeText(it, localization.formInvalidInput, Toast.LENGTH_LONG).show() }
        }
    }
}
