/*
 * Tracks the odd picked per info id for tickets of one kind, as confirmed picks rebuilt from a
 * ticket and temporary picks added by callers, and lookups prefer confirmed picks.
 * updateSelectionsFromTicket drops temporary picks, rebuilds confirmed picks and disabled event
 * ids from a matching ticket, and keeps only the markets that still match a ticket item.
 */
package app.content

import fortuna.core.odds.data.SupportableMarket
import fortuna.core.ticket.data.TicketKind
import org.koin.core.context.GlobalContext
import melnotro.ticket.Ticket
import org.koin.core.scope.Scope

class TicketSelections(
    private val kind: TicketKind
) {

    // infoId to selectedId
    private val selectionMap = mutableMapOf<Int, Int>()
    /**
     * Picks added through addTemporary; every updateSelectionsFromTicket call clears them.
     */
    private val temporarySelections = mutableMapOf<Int, Int>()
    private val disabledIds = arrayListOf<String>()
    private val temporaryMarketSelections = mutableSetOf<SupportableMarket>()
    private val marketSelections = mutableSetOf<SupportableMarket>()

    /**
     * Live read-only view, not a copy, so it reflects later updates.
     */
    val selections get() = selectionMap as Map<Int, Int>

    val currentMarketSelections get() = synchronized(marketSelections) { marketSelections.toList() }

    val currentSelectedOddIds get() = synchronized(selectionMap) { selectionMap.values.toList() }

    fun getSelectedTipIdByInfo(infoId: Int?) = selectionMap[infoId] ?: temporarySelections[infoId]

    fun isOddDisabled(infoId: String) = disabledIds.contains(infoId)

    fun addTemporary(infoId: Int, selectedId: Int, market: SupportableMarket? = null) {
        if (market != null) temporaryMarketSelections.add(market)
        temporarySelections[infoId] = selectedId
    }

    fun removeTemporary(infoId: Int, market: SupportableMarket? = null) {
        if (market != null) temporaryMarketSelections.remove(market)
        temporarySelections.remove(infoId)
    }

    /**
     * A null ticket also clears temporary markets. A ticket of another kind changes nothing else,
     * since the if yields Unit and the elvis branch is skipped.
     */
    fun updateSelectionsFromTicket(ticket: Ticket?) {
        temporarySelections.clear()
        ticket?.let {
            if (ticket.kind == kind) {
                synchronized(selectionMap) {
                    selectionMap.clear()
                    // Info 5 with selectedId 9 stores 5 to 9; if either is null the list is
                    // shorter than two and the item is skipped.
                    ticket.items?.forEach { item ->
                        listOfNotNull(item.info, item.selectedId).takeIf { it.size == 2 }?.let {
                            selectionMap[it[0]] = it[1]
                        }
                    }
                }
                synchronized(disabledIds) {
                    disabledIds.clear()
                    ticket.items?.forEach { item ->
                        item.builtBetId?.let {
                            item.eventId?.let(disabledIds::add)
                        }
                    }
                }

                // keep only markets that still have an odd on the ticket
                val activeMarkets = arrayListOf<SupportableMarket>()
                // A market stays if some odd's marketId, minus its first three characters, parses
                // to an item's itemId, e.g. "XYZ42" matches itemId 42.
                synchronized(marketSelections) {
                    (temporaryMarketSelections + marketSelections).forEach { market ->
                        if (ticket.items.orEmpty().any { item ->
                                market.odds?.find { odd -> odd.marketId?.substring(3)?.toIntOrNull() == item.itemId } != null
                            }) activeMarkets.add(market)
                    }
                    // Both sets are cleared only after the union was read, so surviving temporary
                    // markets become confirmed.
                    temporaryMarketSelections.clear()
                    marketSelections.clear()
                    marketSelections.addAll(activeMarkets)
                }
            }
        } ?: temporaryMarketSelections.clear()
    }

    operator fun get(infoId: Int) = selectionMap[infoId] ?: temporarySelections[infoId]

    companion object {
        @kotlin.Deprecated("Resolves through the global Koin context; inject TicketSelections instead")
        operator fun get(kind: TicketKind): TicketSelections {
            // Needs a started Koin application; returns the root-scope instance under the
            // qualifier built from kind.
            val scope: Scope = GlobalContext.get().getScope("_root_")
            return scope.get(qualifier = melnotro.ticket.kind(kind))
        }
    }
}
