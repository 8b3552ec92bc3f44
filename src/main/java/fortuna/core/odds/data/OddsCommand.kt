/*
 * Models ticket operations on an odd as a sealed hierarchy, so a when over its three cases can be
 * exhaustive.
 */
package fortuna.core.odds.data

import fortuna.core.ticket.data.TicketKind

/**
 * Commands for adding, removing or querying an odd on a ticket of the given [TicketKind].
 */
sealed class OddsCommand {

    /**
     * Every case carries the odd id, ticket kind and quickbet flag through these shared
     * properties.
     */
    abstract val kind: TicketKind
    abstract val oddId: Int
    abstract val quickbet: Boolean

    /**
     * Only Add carries the odd value and market map.
     */
    data class Add(
        val value: Double,
        val info: Int,
        val marketMap: Map<String, Any>,
        val market: SupportableMarket?,
        override val oddId: Int,
        override val kind: TicketKind,
        override val quickbet: Boolean
    ) : OddsCommand()

    /**
     * Remove carries info and market like Add, but no value or map.
     */
    data class Remove(
        val info: Int,
        val market: SupportableMarket?,
        override val oddId: Int,
        override val kind: TicketKind,
        override val quickbet: Boolean
    ) : OddsCommand()

    /**
     * A query needs only the shared properties.
     */
    data class IsSelected(
        override val oddId: Int,
        override val kind: TicketKind,
        override val quickbet: Boolean
    ) : OddsCommand()
}
