/*
 * Holds a named, ordered group of markets and re-sorts that list after each insert, update or
 * removal. Diffing treats groups with equal ids as the same item, and compares id, name and order
 * for content, so equals, hashCode and hasSameContent ignore the markets. When the market list is
 * null, every mutating method does nothing, and update and removeOddsWithMarketId return false.
 */
package fortuna.core.odds.data

import melnotro.diffadapter.AsyncListDiffer.DiffItem

class GroupData(
    val id: String?,
    val name: String?,
    val markets: MutableList<Market>?,
    var order: Int
) : DeepCopy.Copyable<GroupData>, DiffItem {
    public val viewsCount
        get() = marketsCount

    private val marketsCount
        get() = markets?.size ?: 0

    /**
     * Scans the list in order and returns the position of the first market whose id equals
     * marketId, where a null id matches a null id; it returns -1 when nothing matches or the list
     * is null.
     */
    private fun indexOf(marketId: String?): Int {
        markets?.let { markets ->
            markets.forEachIndexed { index, market ->
                if (market.id == marketId) {
                    return index
                }
            }
            return -1
        } ?: return -1
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as GroupData

        if (id != other.id) return false
        if (name != other.name) return false
        return order == other.order
    }

    override fun hasSameContent(obj: DiffItem) = this == obj

    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + order
        return result
    }

    /**
     * The new market is appended and the list is then sorted by Market's natural ordering, so its
     * final position follows that ordering, not the order of insertion.
     */
    fun insert(market: Market) {
        markets?.add(market)
        markets?.let { markets -> markets.sort() }
    }

    override fun isSameItem(obj: DiffItem): Boolean {
        return obj is GroupData && obj.id == this.id
    }

    fun update(market: Market): Boolean {
        val index = indexOf(market.id)
        markets?.let { markets ->
            if (index in 0 until markets.size) {
                // The replacement takes on the odds state of the market it displaces before it
                // fills the old slot.
                market.setupOddsState(markets[index].odds)
                markets[index] = market
                markets.sort()
                return true
            }
        } ?: return false
        return false
    }

    fun removeOddsWithMarketId(marketId: String): Boolean {
        markets?.let { marketList ->
            // Clears the odds of the first market with this id, or lets a market clear them in its own odds
            val removedElement = marketList.find { market ->
                if (market.id == marketId) {
                    market.odds?.clear()
                    true
                } else {
                    market.removeOddsWithMarketId(marketId)
                }
            }
            // This removes every market whose odds are null or empty, both those emptied above and
            // any that were already empty before this call.
            marketList.removeAll {
                it.odds.isNullOrEmpty()
            }
            marketList.sort()
            return removedElement != null
        } ?: return false
    }

    /**
     * The copy holds its own copies of the markets, so changes to either leave the other alone.
     */
    override fun deepCopy(): GroupData {
        return GroupData(
            id = this.id,
            name = this.name,
            markets = this.markets?.let(DeepCopy::deepCopy),
            order = this.order
        )
    }

}
