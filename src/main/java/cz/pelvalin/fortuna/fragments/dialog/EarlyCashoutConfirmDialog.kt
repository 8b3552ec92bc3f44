/*
 * Asks the user to confirm an early cashout of a ticket and lets them pick, in a spinner, how
 * changes are handled. The chosen handling type is passed back to the target fragment. The factory
 * methods store the price text, an optional title and the ticket info as arguments, and set the
 * target fragment with its request code. onCreateView wires the spinner and both buttons. onResume
 * fills the texts from translations. The cancel button, the confirm button and dialog cancellation
 * each end in sendResult, which calls the target's onActivityResult.
 */
package cz.pelvalin.fortuna.fragments.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import android.widget.Spinner
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import fortuna.core.jalvedor.model.ChangesHandlingType
import app.logging.FileLogger
import melnotro.ticket.ui.ChangesHandlingAdapter
import melnotro.ui.ThrottledClickListener
import app.cms.chat.ConfigurationHolder
import ticket.TicketInfo
import org.koin.android.ext.android.inject

class EarlyCashoutConfirmDialog : DialogFragment() {
    private lateinit var titleText: TextView
    private lateinit var info: TextView
    private lateinit var earlyCashoutSpinner: Spinner
    private var adapter: ChangesHandlingAdapter? = null
    private lateinit var positiveButton: Button
    private lateinit var negativeButton: Button

    private val translations: TranslationsRepository by inject()
    /**
     * Starts as NONE and is changed only by the spinner listener. It is the value sent back as the
     * auto_accept extra with both result codes.
     */
    private var handlingType: ChangesHandlingType = ChangesHandlingType.NONE

    /**
     * Does nothing when no target fragment is set. Otherwise it delivers resultCode with an intent
     * carrying the current handling type, so both OK and CANCELED include the spinner choice.
     */
    private fun sendResult(resultCode: Int) {
        targetFragment?.let {
            val intent = Intent()
            intent.putExtra("auto_accept", handlingType)
            it.onActivityResult(targetRequestCode, resultCode, intent)
        }
    }

    /**
     * Runs when the dialog is cancelled rather than closed through one of its buttons. It logs the
     * ticket from the arguments and reports RESULT_CANCELED.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        FileLogger.info("EARLY CASHOUT", "EC DIALOG CANCELED - " + this.arguments?.getParcelable<TicketInfo>("ticketInfo"))
        sendResult(Activity.RESULT_CANCELED)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setStyle(STYLE_NORMAL, R.style.BaseDialog)
        @SuppressLint("InflateParams")
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_earlycashout_confirm, container, false)

        titleText = view.findViewById(R.id.dialog_title)
        info = view.findViewById(R.id.dialog_prize)

        earlyCashoutSpinner = view.findViewById(R.id.earlyCashoutSpinner)
        val spinnerAdapter = ChangesHandlingAdapter(requireContext(), translations, true)
        earlyCashoutSpinner.adapter = spinnerAdapter
        // Preselects the row that matches the current handling type, which is NONE when the
        // fragment is first created.
        earlyCashoutSpinner.setSelection(spinnerAdapter.getPosition(handlingType))
        adapter = spinnerAdapter
        earlyCashoutSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                // Falls back to NONE if the adapter reference is null or gives no item for the
                // position.
                handlingType = adapter?.getItem(position) ?: ChangesHandlingType.NONE
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }

        // One listener serves both buttons and branches on the clicked view id. In both branches
        // the result is sent and logged before the dialog is dismissed.
        val clickListener = object : ThrottledClickListener() {
            override fun onSingleClick(view: View?) {
                when (view?.id) {
                    R.id.cancel_button -> {
                        sendResult(Activity.RESULT_CANCELED)
                        FileLogger.info("EARLY CASHOUT",  "EC CANCEL CLICK - " + this@EarlyCashoutConfirmDialog.arguments?.getParcelable<TicketInfo>("ticketInfo"))
                        dismiss()
                    }

                    R.id.earlycashout_button -> {
                        sendResult(Activity.RESULT_OK)
                        FileLogger.info("EARLY CASHOUT",  "EC CONFIRM CLICK - " + this@EarlyCashoutConfirmDialog.arguments?.getParcelable<TicketInfo>("ticketInfo"))
                        dismiss()
                    }
                }
            }
        }

        negativeButton = view.findViewById(R.id.cancel_button)
        negativeButton.setOnClickListener(clickListener)

        positiveButton = view.findViewById(R.id.earlycashout_button)
        positiveButton.setOnClickListener(clickListener)

        return view
    }

    override fun onResume() {
        super.onResume()
        // Texts are set only when the configuration holder reports a configuration; otherwise the
        // layout's own texts stay. A null title falls back to the translated sell-ticket options
        // title. The price is appended after a colon, e.g. "<subtitle>: 120.00".
        if (ConfigurationHolder.isConfiguration()) {
            val args = requireArguments()
            val title = args.getString("title") ?: translations.getTranslation("sellticket.options.title")
            titleText.text = title
            info.text = translations.getTranslation("ticket.detail.earlycashout.paying.subtitle") + ": " + args.getString("priceValue")
            negativeButton.text = translations.getTranslation("ticket.detail.earlycashout.paying.cancel")
            positiveButton.text = translations.getTranslation("ticket.detail.earlycashout.paying.ok")
        }
    }

    companion object {
        /**
         * Delegates with a null title, so onResume shows the translated default title.
         */
        fun newInstance(target: Fragment, targetRequestCode: Int, priceValueAndCurrency: String, ticketInfo: TicketInfo?): EarlyCashoutConfirmDialog {
            return newInstanceWithTitle(target, targetRequestCode, null, priceValueAndCurrency, ticketInfo)
        }

        fun newInstanceWithTitle(target: Fragment, targetRequestCode: Int, title: String?, priceValueAndCurrency: String, ticketInfo: TicketInfo?): EarlyCashoutConfirmDialog {
            return EarlyCashoutConfirmDialog().also {
                it.arguments = bundleOf(
                        "priceValue" to priceValueAndCurrency,
                        "title" to title,
                        "ticketInfo" to ticketInfo
                )
                // This target and request code are what sendResult uses to deliver the outcome.
                it.setTargetFragment(target, targetRequestCode)
            }
        }
    }
}
