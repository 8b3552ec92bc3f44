/*
 * Epoxy model for a single points-payment checkbox. The box is checked when the ticket is paid in
 * points and labelled with the formatted points deposit. When pointsEnabled is set, the user's
 * balance follows on a second line in the secondary text colour. Clicks pass the box's new checked
 * state to pointsPaymentClick, and bind does nothing if the layout has no points_payment_checkbox.
 */
package app.ticket.jalvedor

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.widget.CheckBox
import cz.pelvalin.fortuna.adapters.holders.KotlinHolder
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import fortuna.core.ticket.data.PaymentKind
import com.airbnb.epoxy.EpoxyModelWithHolder
import melnotro.resources.ColorResources
import melnotro.ticket.Ticket

abstract class PointsPaymentAdapter(
    private val tm: TranslationsRepository,
    private val pointsPaymentClick: (checked: Boolean) -> Unit
) :
    EpoxyModelWithHolder<PointsPaymentAdapter.PointsHolder>() {
    /**
     * Controls both whether the box can be clicked and whether the balance line is shown.
     */
    var pointsEnabled = false
    var ticketInfo: Ticket? = null
    var userPoints: Int = 0

    override fun bind(holder: PointsHolder) {
        holder.pointsPaymentCheckbox?.apply {
            text = tm.lookupWithCount("ticket.points.deposit", 0)
            setOnClickListener {
                pointsPaymentClick(isChecked)
            }
            isEnabled = pointsEnabled
            // A null ticket, or any payment kind other than POINTS, leaves the box unchecked.
            isChecked = ticketInfo?.paymentKind == PaymentKind.POINTS
            val paymentPrefix = ticketInfo?.totalPointsPayValue?.let {
                tm.formatWithCount("ticket.points.deposit", it, ticketInfo?.totalPointsPayValue)
            }
            text = SpannableStringBuilder().apply {
                // With no ticket nothing is appended here, so an enabled box's label starts with
                // the newline before the balance.
                paymentPrefix?.let { append(it) }
                if (pointsEnabled) {
                    val availablePointsRaw = tm.formatWithCount("ticket.userpoints", userPoints, userPoints)
                    val availablePoints = SpannableString(availablePointsRaw)
                    // The span runs from 0 to the balance string's length and does not extend over
                    // text appended later.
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

    inner class PointsHolder : KotlinHolder() {
        val pointsPaymentCheckbox: CheckBox? by bindOptionalView(R.id.points_payment_checkbox)
    }
}
