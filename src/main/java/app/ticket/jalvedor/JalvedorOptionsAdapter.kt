/*
 * Epoxy model for the ticket options row, which holds a championship checkbox, a spinner of
 * ChangesHandlingType values and an optional points-payment checkbox. The holder installs a
 * ChangesHandlingAdapter and the spinner events listener when it is created for its view. bind
 * then syncs each widget with ticketInfo, enabled, userPoints and changesHandling. User actions
 * leave through the constructor callbacks, and listeners are detached before bind pushes state
 * into a widget.
 */
package app.ticket.jalvedor

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.AdapterView
import android.widget.CheckBox
import cz.pelvalin.fortuna.adapters.holders.KotlinHolder
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.widgets.ListenableSpinner
import fortuna.core.jalvedor.model.ChangesHandlingType
import fortuna.core.ticket.data.ChampionshipType
import fortuna.core.ticket.data.PaymentKind
import com.airbnb.epoxy.EpoxyModelWithHolder
import melnotro.ticket.ui.ChangesHandlingAdapter
import melnotro.resources.ColorResources
import melnotro.ticket.Ticket

abstract class JalvedorOptionsAdapter(
    private val tm: TranslationsRepository,
    private val onSelected: (ChangesHandlingType) -> Unit,
    private val onSpinnerEventsListener: ListenableSpinner.OnSpinnerEventsListener,
    private val pointsPaymentClick: (checked: Boolean) -> Unit,
    private val onChampionshipChecked: (checked: Boolean) -> Unit,
    private val pointsPaymentVisible: Boolean,
    private val championshipVisible: Boolean
) :
    EpoxyModelWithHolder<JalvedorOptionsAdapter.OptionsHolder>() {
    @get:JvmName("getVisible") @set:JvmName("setLogged") // the generated model's names
    var enabled = false
    @get:JvmName("getDetails") @set:JvmName("setTicket") // the generated model's names
    var ticketInfo: Ticket? = null
    @get:JvmName("getTitleRes") @set:JvmName("setPoints") // the generated model's names
    var userPoints: Int = 0
    @get:JvmName("getChangesHandlingType") @set:JvmName("updateChangesHandlingType") // the generated model's names
    var changesHandling: ChangesHandlingType? = null

    override fun bind(holder: OptionsHolder) {
        holder.championshipCheckbox?.apply {
            text = tm.lookup("ticket.championship")
            setOnCheckedChangeListener(null)
            // Checked only when the ticket's championshipType is ON; a null ticket leaves the box
            // unchecked.
            isChecked = ticketInfo?.championshipType == ChampionshipType.ON
            // The box keeps its state until the callback decides on it
            setOnCheckedChangeListener { button, isChecked ->
                button.isChecked = !isChecked
                // The callback gets the value the user chose, because isChecked here is the
                // listener's parameter, not the reverted box state.
                onChampionshipChecked(isChecked)
            }
            // The box is usable only when a ticket is present and enabled is true.
            isEnabled = ticketInfo != null && enabled
            visibility = if (championshipVisible) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        holder.sendingOptionsSpinner.apply {
            onItemSelectedListener = null
            // Restores the position of changesHandling in the spinner's adapter; a null value, or
            // an adapter that is not a ChangesHandlingAdapter, falls back to position 0.
            setSelection(changesHandling?.let { (adapter as? ChangesHandlingAdapter)?.getPosition(it) } ?: 0)
            // Each bind creates a new listener that forwards the chosen item to this model's
            // onSelected.
            onItemSelectedListener = SpinnerSelectionListener(this@apply, this@JalvedorOptionsAdapter)
        }
        holder.pointsPaymentCheckbox?.apply {
            // Hidden when the feature is off or totalPointsPayValue is 0; a null ticket does not
            // hide it, since null is not equal to 0.
            if (!pointsPaymentVisible || ticketInfo?.totalPointsPayValue == 0) {
                visibility = View.GONE
            } else {

                visibility = View.VISIBLE
                text = tm.lookupWithCount(
                    "ticket.points.deposit",
                    0
                )
                // Reports isChecked as it is after the click has toggled the box.
                setOnClickListener {
                    pointsPaymentClick(isChecked)
                }
                isEnabled = enabled
                isChecked = ticketInfo?.paymentKind == PaymentKind.POINTS
                // Null when there is no ticket, which leaves the prefix empty below.
                val paymentPrefix = ticketInfo?.totalPointsPayValue?.let {
                    tm.formatWithCount(
                        "ticket.points.deposit",
                        it,
                        ticketInfo?.totalPointsPayValue
                    )
                }
                text = SpannableStringBuilder().apply {
                    append(paymentPrefix ?: "")
                    // The balance appears on a second line only when enabled, coloured over its
                    // full length; for example, with userPoints 120 the label is the deposit
                    // prefix, a newline, then the formatted 120 points.
                    if (enabled) {
                        val availablePointsRaw = tm.formatWithCount(
                            "ticket.userpoints",
                            userPoints,
                            userPoints
                        )
                        val availablePoints = SpannableString(availablePointsRaw)
                        availablePoints.setSpan(
                            ForegroundColorSpan(
                                ColorResources.getColor(
                                    holder.view.context,
                                    R.color.secondaryTextColor
                                )
                            ), 0, availablePointsRaw.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        append("\n")
                        append(availablePoints)
                    }
                }
            }
        }
    }

    inner class OptionsHolder : KotlinHolder() {
        val sendingOptionsSpinner: ListenableSpinner by bindView(R.id.sending_options_spinner)
        val pointsPaymentCheckbox: CheckBox? by bindOptionalView(R.id.points_payment_checkbox)
        val championshipCheckbox: CheckBox? by bindOptionalView(R.id.championship_checkbox)

        /**
         * The spinner's adapter and events listener are set here once per holder, not on every
         * bind.
         */
        override fun bindView(itemView: View) {
            super.bindView(itemView)
            val adapter = ChangesHandlingAdapter(view.context, tm)
            sendingOptionsSpinner.setSpinnerEventsListener(onSpinnerEventsListener)
            sendingOptionsSpinner.adapter = adapter
        }
    }

    private class SpinnerSelectionListener(
        private val spinner: ListenableSpinner,
        val optionsAdapter: JalvedorOptionsAdapter
    ) : AdapterView.OnItemSelectedListener {
        /**
         * Items that are not a ChangesHandlingType are ignored; otherwise the item goes to
         * onSelected.
         */
        override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
            (spinner.adapter.getItem(position) as? ChangesHandlingType)?.let { item ->
                optionsAdapter.onSelected(item)
            }
        }

        override fun onNothingSelected(p0: AdapterView<*>?) {
        }
    }
}
