/*
 * Wraps one market and its mutable list of live odds. The market is identified by id for list
 * diffing and ordered by sortOrder. On refresh, setupOddsState lets each new odd compare itself
 * with the old odd of the same id. deepCopy clones the names and odds, so the copy can change
 * apart from its source.
 */
package fortuna.core.odds.data

import fortuna.core.ticket.data.TicketKind
import melnotro.diffadapter.AsyncListDiffer as DiffAdapter

data class Market(
    val id: String,
    override val eventKind: TicketKind? = null,
    val subNames: Map<String, String>? = null,
    val sortOrder: Long = 0,
    val desc: LiveLocalDescription? = null,
    override val eventId: String? = null,
    override val odds: MutableList<LiveOdd>? = null,
    override val supportGroup: SupportGroup? = null,
    override val supportGroupEx: SupportGroup? = null,
    override val marketid: String? = null,
    override val nameMarket: String? = null,
) : Comparable<Market>, DeepCopy.Copyable<Market>, DiffAdapter.DiffItem, SupportableMarket {
    /**
     * Declared in the body, so it is left out of equals and copy, and every copy starts at false.
     */
    var descriptionShown = false

    fun getSubName(locale: String) = subNames?.get(locale)

    override fun hasSameContent(obj: DiffAdapter.DiffItem): Boolean = this == obj

    override val isRelatedContingency: Boolean get() =
        odds?.any { it.relatedContingency } == true

    override fun isSameItem(obj: DiffAdapter.DiffItem): Boolean =
        obj is Market && id == obj.id

    /**
     * Returns true only if at least one odd was removed, and false when odds is null.
     */
    fun removeOddsWithMarketId(marketId: String) =
        odds?.removeAll { it.marketId == marketId } == true

    /**
     * One timestamp is shared by all odds. Odds with no old match by id, or with a null oldOdds,
     * keep their state.
     */
    fun setupOddsState(oldOdds: List<LiveOdd>?) {
        val timestamp = System.currentTimeMillis()
        odds?.forEach { odd ->
            oldOdds?.find { it.id == odd.id }?.let { odd.considerAsUpdate(it, timestamp) }
        }
    }

    override fun compareTo(other: Market): Int =
        sortOrder.compareTo(other.sortOrder)

    override fun deepCopy() =
        copy(
            subNames = subNames?.let(DeepCopy::deepCopy),
            odds = odds?.let(DeepCopy::deepCopy)
        )

    fun sortOdds() {
        odds?.sort()
    }
}
