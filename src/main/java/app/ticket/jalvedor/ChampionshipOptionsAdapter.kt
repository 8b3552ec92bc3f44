/*
 * Epoxy model that binds a ticket's option row: a championship checkbox, a prepare button and a
 * points-payment checkbox, each looked up optionally so a layout may leave any of them out. Labels
 * come from the translations repository, and user actions go only to the constructor callbacks;
 * the model never changes the ticket itself. The ticket, userPoints and enabled fields are read
 * only during bind, so changes to them show after the next bind. The championship checkbox mirrors
 * the ticket and undoes every tap, so a new state appears only when the caller rebinds with a
 * changed ticket.
 */
package app.ticket.jalvedor

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import cz.pelvalin.fortuna.adapters.holders.KotlinHolder
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import fortuna.core.ticket.data.ChampionshipType
import fortuna.core.ticket.data.PaymentKind
import fortuna.core.ticket.data.TicketSource
import com.airbnb.epoxy.EpoxyModelWithHolder
import melnotro.ticket.Ticket
import melnotro.ui.ThrottledClickListener

abstract class ChampionshipOptionsAdapter(
    private val tm: TranslationsRepository,
    private val onPrepareClicked: () -> Unit,
    private val onChampionshipChecked: (Boolean) -> Unit,
    private val pointsPaymentClick: (Boolean) -> Unit,
    private val pointsEnabled: Boolean,
    private var championshipVisible: Boolean,
    private val prepareVisible: Boolean
) : EpoxyModelWithHolder<ChampionshipOptionsAdapter.ChampionshipHolder>() {

    /**
     * Null means no ticket yet: the championship checkbox is then disabled and unchecked, and the
     * points checkbox keeps its placeholder text.
     */
    var ticket: Ticket? = null

    @get:JvmName("getPoints") @set:JvmName("setPoints") // the generated model's names
    var userPoints = 0

    @get:JvmName("getLogged") @set:JvmName("setLogged") // the generated model's names
    var enabled = false

    /**
     * Called from the checked-change listener set in bind, with the holder being bound, so the
     * revert acts on the same checkbox that fired.
     */
    private fun onChampionshipCheckedChange(
        holder: ChampionshipHolder,
        adapter: ChampionshipOptionsAdapter,
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        // Undo the user's toggle; the requested state is only passed on to the callback
        holder.championshipCheckbox?.isChecked = !isChecked
        adapter.onChampionshipChecked(isChecked)
    }

    /**
     * A CheckBox toggles before its click listener runs, so isChecked here is the state the user
     * asked for; unlike the championship box, this toggle is not undone.
     */
    private fun onPointsPaymentCheckboxClick(
        adapter: ChampionshipOptionsAdapter,
        checkbox: CheckBox,
        view: View
    ) {
        adapter.pointsPaymentClick(checkbox.isChecked)
    }

    override fun bind(holder: ChampionshipHolder) {

        with(holder.championshipCheckbox) {
            if (this != null) {
                text = tm.lookup("ticket.championship")
                // The listener is cleared before isChecked is restored from the ticket, so
                // rebinding a recycled view does not report a change the user never made.
                setOnCheckedChangeListener(null)
                isChecked = ticket?.championshipType == ChampionshipType.ON
                setOnCheckedChangeListener { buttonView, isChecked ->
                    onChampionshipCheckedChange(holder, this@ChampionshipOptionsAdapter, buttonView, isChecked)
                }
                isEnabled = ticket != null && enabled
                visibility = if (championshipVisible) View.VISIBLE else View.GONE
            }
        }

        with(holder.prepareButton) {
            if (prepareVisible) {
                this?.text = tm.lookup("ticket.prepare")

                this?.setOnClickListener(object : ThrottledClickListener() {
                    override fun onSingleClick(v: View) {
                        onPrepareClicked()
                    }
                })
                // Even when prepareVisible is true, the button is hidden for points-paid tickets
                // and for retail-source tickets; with a null ticket both checks are false and it
                // shows.
                this?.visibility = if (ticket?.paymentKind == PaymentKind.POINTS || ticket?.sourceType == TicketSource.RETAIL) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            } else {
                this?.visibility = View.GONE
            }
        }

        with(holder.pointsPaymentCheckbox) {
            if (this != null) {
                // With a null ticket the test is null == 0, which is false, so the checkbox still
                // shows with the count-0 text and no ticket-based enabled or checked state; a null
                // totalPointsPayValue also shows and is formatted as 0.
                if (!pointsEnabled || ticket?.totalPointsPayValue == 0) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                    text = tm.lookupWithCount("ticket.points.deposit", 0)
                    ticket?.let {
                        isEnabled = enabled
                        isChecked = it.paymentKind == PaymentKind.POINTS
                        // The points value serves as both plural count and format argument: 150
                        // points gives the count-150 form filled with 150.
                        val depositAmount = tm.formatWithCount("ticket.points.deposit", it.totalPointsPayValue ?: 0, it.totalPointsPayValue ?: 0)

                        val checkboxSpannableBuilder = SpannableStringBuilder()
                        checkboxSpannableBuilder.append(depositAmount)
                        // The second line, with the user's points, is added only when enabled, and
                        // the colour span covers all of that line and none of the deposit line.
                        if (enabled) {
                            val userDepositAmountS = tm.formatWithCount("ticket.userpoints", userPoints, userPoints)
                            val ss = SpannableString(userDepositAmountS)
                            ss.setSpan(ForegroundColorSpan(androidx.core.content.ContextCompat.getColor(holder.view.context, R.color.buttonRegularBackgroundColor)), 0, userDepositAmountS.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                            checkboxSpannableBuilder.append("\n").append(ss)
                        }
                        text = checkboxSpannableBuilder
                    }
                    setOnClickListener { onPointsPaymentCheckboxClick(this@ChampionshipOptionsAdapter, this@with, it) }
                }
            }
        }
    }

    /**
     * Every view is optional, so bind skips or null-safely touches any view the inflated layout
     * lacks.
     */
    inner class ChampionshipHolder : KotlinHolder() {
        val championshipCheckbox: CheckBox? by bindOptionalView(R.id.championship_checkbox)
        val pointsPaymentCheckbox: CheckBox? by bindOptionalView(R.id.points_payment_checkbox)
        val prepareButton: Button? by bindOptionalView(R.id.prepare_button)
    }
}
