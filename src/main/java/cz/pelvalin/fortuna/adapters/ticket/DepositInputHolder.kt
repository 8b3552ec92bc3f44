package cz.pelvalin.fortuna.adapters.ticket

import android.content.res.Resources
import android.os.IBinder
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.viewmodel.UserViewModel
import melnotro.formatting.AmountFormatter
import melnotro.ticket.Ticket

/**
 * The stake input of a ticket: an amount field and the container of the value views. A confirmed
 * amount (keyboard action or a chosen value) goes to the listener.
 */
abstract class DepositInputHolder(
    protected val itemView: View,
    protected val listener: Listener,
    protected val userViewModel: UserViewModel,
    protected val translations: TranslationsRepository,
) {

    interface Listener {
        fun onInputFocused(view: View)

        fun hideKeyboard(windowToken: IBinder)

        fun onAmountChanged(amount: Double)

        fun onKeyboardShown()

        fun onKeyboardHidden()
    }

    protected val resources: Resources = itemView.resources
    protected val valueContainer: View = itemView.findViewById(R.id.deposit_value_container)
    private val amountField: EditText = itemView.findViewById(R.id.deposit_input_edittext)
    private var ticket: Ticket? = null

    init {
        amountField.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                listener.onInputFocused(view)
                listener.onKeyboardShown()
            } else {
                listener.onKeyboardHidden()
            }
        }
        amountField.setOnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Spaces are grouping separators; text that is no number leaves the stake as it is.
                amountField.text.toString().replace(Regex("\\s"), "").replace(',', '.').toDoubleOrNull()
                    ?.let { listener.onAmountChanged(it) }
                listener.hideKeyboard(view.windowToken)
                view.clearFocus()
                true
            } else {
                false
            }
        }
    }

    fun amountField(): EditText = amountField

    fun getTicket(): Ticket? = ticket

    /**
     * The field shows the ticket's stake unless the user is typing in it.
     */
    fun setTicket(ticket: Ticket?) {
        this.ticket = ticket
        if (!amountField.hasFocus()) {
            amountField.setText(AmountFormatter.format(ticket?.totalPayValue ?: 0.0, false))
        }
    }

    fun selectQuickBetValue(value: Double) {
        amountField.setText(AmountFormatter.format(value, false))
    }
}
