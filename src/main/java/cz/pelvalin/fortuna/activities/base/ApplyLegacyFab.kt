/*
 * Shows or hides the legacy ticket FAB and fills it from one ticket. The kind is COMBINED when the
 * feature_cb_full flag is on, and the view model's kind otherwise; that kind is then looked up in
 * ticketsMap. If the ticket has items and the screen is in portrait, the count, odds, stake and
 * win texts, the mode icon and the tint colours come from that kind's style. The slide animations
 * run only when visibility actually flips, so repeated calls don't replay them.
 */
package cz.pelvalin.fortuna.activities.base

import android.content.res.Configuration
import android.view.View
import android.view.animation.Animation
import androidx.core.content.ContextCompat
import fortuna.core.brand.model.Brand
import fortuna.core.ticket.data.TicketKind
import app.ticket3.TicketData
import app.util.FrenchNumberFormatter
import melnotro.viewbinding.LegacyFabBinding
import org.koin.core.component.get
import org.koin.core.qualifier.named

internal suspend fun NavigationActivity<*>.applyLegacyFab(
    ticketsMap: Map<TicketKind, TicketData>?,
    fab: LegacyFabBinding,
    slideUpAnimation: Animation,
    slideDownAnimation: Animation,
) {
    val kind =
        if (get<Boolean>(named("feature_cb_full"))) TicketKind.COMBINED else simpleTicketViewModel.getTicketKind()
    val ticketData = ticketsMap?.get(kind)
    val ticket = ticketData?.ticket

    // A null map, a missing kind or a null ticket counts as zero items, so the FAB is hidden, and
    // landscape hides it too.
    if ((ticket?.itemsCount ?: 0) > 0 && fab.root.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
    ) {
        val style = dataHelper.styleFor(ticket?.kind)
        val textColor = ContextCompat.getColor(fab.root.context, style.textOnAccentColor)

        // Set background
        fab.root.setBackgroundResource(style.ticketFabBackground)

        // Items count
        fab.badgeIcon.setColorFilter(textColor)
        fab.countText.text = ticket?.itemsCount?.toString()

        // ODDS
        ticket?.totalOddsValue?.let { value ->
            fab.oddsValue.text = FrenchNumberFormatter.format(value, true, value >= 100000)
        }
        fab.oddsLabel.setTextColor(textColor)
        fab.oddsValue.setTextColor(textColor)

        // PAY
        val totalPay =
            if (simpleTicketViewModel.brand == Brand.PL) ticket?.totalPayValue else ticket?.totalBetValue
        // This is the pay value for the PL brand and the bet value for every other brand; when it
        // is null, the previous text is left in place.
        totalPay?.let { value ->
            fab.payValue.text = FrenchNumberFormatter.format(value, true, value >= 100000)
        }
        fab.payLabel.setTextColor(textColor)
        fab.payValue.setTextColor(textColor)

        // WIN
        val possibleWin = ticket?.totalWin ?: 0.0
        // A missing win becomes 0.0, so unlike odds and pay, this text is rewritten on every call.
        fab.winValue.text = FrenchNumberFormatter.format(possibleWin, true, possibleWin >= 100000)
        fab.winLabel.setTextColor(textColor)
        fab.winValue.setTextColor(textColor)

        // Ticket mode icon
        fab.modeIcon.setImageResource(ticketModeIcon(ticket?.mode))
        fab.modeIcon.setColorFilter(textColor)

        if (fab.ticketFab.visibility == View.GONE) {
            fab.ticketFab.visibility = View.VISIBLE
            fab.ticketFab.startAnimation(slideUpAnimation)
        }
    } else {
        if (fab.ticketFab.visibility == View.VISIBLE) {
            fab.ticketFab.visibility = View.GONE
            fab.ticketFab.startAnimation(slideDownAnimation)
        }
    }
}
