package cz.pelvalin.fortuna.repository

import app.content.TicketSelections
import fortuna.core.odds.data.SupportableMarket
import fortuna.core.ticket.data.PaymentKind
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * The locally held ticket of a selection store, as the combined repository's locked changes edit it.
 * Selections go to the store as temporary selections (market id as info id); stake, payment kind
 * and bonuses are kept per store. A null store gives a ticket that keeps its changes to itself.
 * The store is held weakly, so that the tickets map's entry does not keep its own key alive.
 */
class SelectionsTicket internal constructor(storage: TicketSelections?) {
    private val storage = WeakReference(storage)

    var stake: Double? = null
        private set
    var paymentKind: PaymentKind? = null
        private set
    val bonuses = mutableMapOf<String, String>()
    val options = mutableMapOf<Int, Map<String, Any>>()

    fun toggleBonus(code: String, key: String) {
        if (bonuses[code] == key) bonuses.remove(code) else bonuses[code] = key
    }

    fun setPaymentKind(kind: PaymentKind?) {
        paymentKind = kind
    }

    fun addSelection(stake: Double, marketId: Int, selectId: Int, market: SupportableMarket?, options: Map<String, Any>) {
        this.stake = stake
        this.options[marketId] = options
        storage.get()?.addTemporary(marketId, selectId, market)
    }

    fun addSelection(stake: Double, marketId: Int, selectId: Int, options: Map<String, Any>) =
        addSelection(stake, marketId, selectId, null, options)

    fun removeSelection(marketId: Int, selectId: Int) {
        options.remove(marketId)
        storage.get()?.removeTemporary(marketId)
    }

    fun setStake(stake: Double) {
        this.stake = stake
    }
}

private val tickets = WeakHashMap<TicketSelections, SelectionsTicket>()

fun TicketSelections?.getTicket(): SelectionsTicket =
    if (this == null) SelectionsTicket(null)
    else synchronized(tickets) { tickets.getOrPut(this) { SelectionsTicket(this) } }
