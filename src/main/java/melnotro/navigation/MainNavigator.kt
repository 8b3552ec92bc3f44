package melnotro.navigation

import androidx.fragment.app.Fragment
import app.jalvedor.data.QrTicketData
import fortuna.core.ticket.data.TicketKind

/**
 * The main screen's navigation: the top fragment, back handling, quick bet and copied tickets.
 * Written from its implementer, ModuleNavigation.
 */
interface MainNavigator {
    fun isTopFragmentActive(): Boolean
    fun getFragment(): Fragment?
    fun openQuickBet(ticketKind: TicketKind, eventId: Int, typeId: Int, odds: Double, matchInfoMap: Map<String, Any?>)
    fun copyAndDisplayTicket(ticketId: String)
    fun showJalvedorTemplate(jalvedorTemplateData: QrTicketData)
}
