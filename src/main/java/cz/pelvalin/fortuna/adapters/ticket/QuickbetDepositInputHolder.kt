/*
 * A quick-bet deposit row that lets the user set the stake with a value container (slider mode) or
 * with three preset stake buttons. An image button switches between the two modes, and the chosen
 * mode is stored in persistent data and restored on creation. Each preset comes from the logged-in
 * user's stakes first, then from the configuration, then from a resource array. Tapping a preset
 * selects it, and the listener is told only when the preset differs from the ticket's current
 * total. The same holder also fills a layout with ticket item rows that cannot be removed.
 */
package cz.pelvalin.fortuna.adapters.ticket

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import fortuna.core.ticket.data.TicketItem
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import app.cms.chat.ConfigurationHolder
import app.util.FrenchNumberFormatter
import cz.pelvalin.fortuna.persistence.PersistentData
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.viewmodel.UserViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class QuickbetDepositInputHolder(
    itemView: View,
    listener: DepositInputHolder.Listener,
    userViewModel: UserViewModel,
    translations: TranslationsRepository,
) : DepositInputHolder(itemView, listener, userViewModel, translations), KoinComponent {
    /**
     * Last-resort stakes: initQuickBetValues reads indices 0 to 2, so the resource array must hold
     * at least three values.
     */
    private val defaultButtonValues: IntArray = resources.getIntArray(R.array.quickBetDefaultButtonsValues)
    private val valueTextView: TextView = itemView.findViewById(R.id.evk_value_textview)
    private val switchButton: ImageButton = itemView.findViewById(R.id.deposit_switch_button)
    private val quick1Button: Button
    private val quick2Button: Button
    private val quick3Button: Button
    /**
     * Stakes for quick1 to quick3, by index; 0.0 means unset, and initQuickBetValues replaces it
     * with a value from the configuration or the defaults.
     */
    private val quickBetValues = DoubleArray(3)
    private val persistentData: PersistentData by inject()

    /**
     * Stays null until read from persistent data; while it is null, updateInputMethodViews changes
     * no view.
     */
    private var inputMethod: DepositInputMethod? = null

    init {
        // Any value other than SLIDER, including null, toggles to SLIDER; the new mode is saved
        // before the views are redrawn.
        switchButton.setOnClickListener(android.view.View.OnClickListener {
            val method = if (inputMethod == DepositInputMethod.SLIDER) {
                DepositInputMethod.BUTTONS
            } else {
                DepositInputMethod.SLIDER
            }
            persistentData.setQuickBetDepositInputMethod(method)
            inputMethod = method
            updateInputMethodViews()
        })
        quick1Button = itemView.findViewById(R.id.deposit_quick1_button)
        quick2Button = itemView.findViewById(R.id.deposit_quick2_button)
        quick3Button = itemView.findViewById(R.id.deposit_quick3_button)
        // last used input method
        inputMethod = persistentData.getQuickBetDepositInputMethod()
        // One shared listener maps the clicked view to its slot; an unknown view falls back to
        // slot 0.
        val buttonsListener = android.view.View.OnClickListener { view: android.view.View? ->
            val index = when (view) {
                quick1Button -> 0
                quick2Button -> 1
                quick3Button -> 2
                else -> 0
            }
            selectQuickBetValue(quickBetValues[index])
            // Avoids a redundant notification: with a ticket total of 10.0, tapping a 10.0 preset
            // selects it but does not call onAmountChanged.
            if (getTicket()?.totalPayValue != quickBetValues[index]) {
                listener.onAmountChanged(quickBetValues[index])
            }
        }
        quick1Button.setOnClickListener(buttonsListener)
        quick2Button.setOnClickListener(buttonsListener)
        quick3Button.setOnClickListener(buttonsListener)

        // When logged out, all slots stay 0.0, and a logged-in stake of 0.0 is also left for
        // initQuickBetValues to fill.
        if (userViewModel.isLoggedIn()) {
            quickBetValues[0] = userViewModel.getQuickBetStake1()
            quickBetValues[1] = userViewModel.getQuickBetStake2()
            quickBetValues[2] = userViewModel.getQuickBetStake3()
        }
        // Must run before the button labels are set, or a label could show an unset 0.
        initQuickBetValues()
        quick1Button.text = FrenchNumberFormatter.format(quickBetValues[0], false)
        quick2Button.text = FrenchNumberFormatter.format(quickBetValues[1], false)
        quick3Button.text = FrenchNumberFormatter.format(quickBetValues[2], false)
        // Applies the restored mode once so the row opens in the mode last used.
        updateInputMethodViews()
    }

    private fun updateInputMethodViews() {
        when (inputMethod) {
            DepositInputMethod.BUTTONS -> {
                // Image level 0 in buttons mode and 1 in slider mode lets the switch drawable show
                // which mode is active.
                switchButton.setImageLevel(0)
                quick1Button.visibility = android.view.View.VISIBLE
                quick2Button.visibility = android.view.View.VISIBLE
                quick3Button.visibility = android.view.View.VISIBLE
                valueContainer.visibility = android.view.View.GONE
            }
            DepositInputMethod.SLIDER -> {
                switchButton.setImageLevel(1)
                quick1Button.visibility = android.view.View.GONE
                quick2Button.visibility = android.view.View.GONE
                quick3Button.visibility = android.view.View.GONE
                valueContainer.visibility = android.view.View.VISIBLE
            }
            null -> {}
        }
    }

    /**
     * Each unset slot tries the configuration first and then the resource default. For example,
     * with no user stakes and a configuration of [5.0, 0.0, 20.0], the slots become 5.0, the
     * second resource default, and 20.0. A configuration array with fewer than three entries
     * throws on the missing index.
     */
    private fun initQuickBetValues() {
        for (i in 0..2) {
            if (quickBetValues[i] == 0.0) {
                val quickBetButtons: Array<Double>? = ConfigurationHolder.configuration?.quickBetButtons
                quickBetValues[i] = if (quickBetButtons != null) quickBetButtons[i] else 0.0
                if (quickBetValues[i] == 0.0) {
                    quickBetValues[i] = defaultButtonValues[i].toDouble()
                }
            }
        }
    }

    /**
     * One row a ticket item in itemsLayout, each bound by an IconTicketHolder without the remove
     * button (quick bet rows never offer removal).
     */
    fun bind(items: List<TicketItem>, itemsLayout: LinearLayout) {
        // Clearing first keeps repeated binds from piling up duplicate rows.
        itemsLayout.removeAllViews()
        items.forEach { item ->
            val itemView = LayoutInflater.from(itemsLayout.context).inflate(R.layout.adapter_ticket_item, itemsLayout, false)
            val holder = IconTicketHolder(itemView, translations, null)
            holder.setRemoveButtonVisible(false)
            holder.bind(item, item.kind)
            itemsLayout.addView(itemView)
        }
    }

    enum class DepositInputMethod {
        SLIDER,
        BUTTONS
    }
}
