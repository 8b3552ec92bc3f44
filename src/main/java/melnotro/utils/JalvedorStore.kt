package melnotro.utils

import fortuna.core.odds.data.MarketItem
import fortuna.core.ticket.data.TicketKind

/**
 * Keeps the odds that a screen lists outside the betslip (the home page's hot picks) current for the
 * betslip of the given kind.
 */
fun interface JalvedorStore {
    fun updateOdds(markets: List<MarketItem>, source: String?, kind: TicketKind)
}
