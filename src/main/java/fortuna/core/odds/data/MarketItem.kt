/*
 * Holds one betting market read from JSON by Gson, where two keys accept either spelling, and
 * makes it sortable and diffable in lists. Diffing matches items by market id and compares their
 * content with data-class equality.
 */
package fortuna.core.odds.data

import com.google.gson.annotations.SerializedName
import fortuna.core.ticket.data.TicketKind
import melnotro.diffadapter.AsyncListDiffer

data class MarketItem(
    @SerializedName("marketid", alternate = ["marketId"]) override val marketid: String? = null,
    override val nameMarket: String? = null,
    val sortOrder: Long = 0,
    val info: Int? = null,
    override val odds: List<Odd>? = null,
    var hotPick: Top5EventData? = null,
    @SerializedName("isFavoritPlus", alternate = ["favoritPlus"]) val isFavoritPlus: Boolean = false,
    val description: String? = null,
    val specialMarketType: String? = null,
    override val supportGroup: SupportGroup? = null,
    override val supportGroupEx: SupportGroup? = null,
    override val eventId: String? = null,
    override val eventKind: TicketKind? = null,
    /** The match the market belongs to, where a list of markets mixes matches (the home page's hot picks). */
    val matchId: String? = null,
) : Comparable<MarketItem>, AsyncListDiffer.DiffItem, SupportableMarket {
    /**
     * Declared outside the constructor, so a change here is not seen by equals or by
     * hasSameContent.
     */
    var descriptionShown: Boolean = false

    /**
     * Orders by sortOrder alone, so two different markets with equal sortOrder compare as 0.
     */
    override fun compareTo(other: MarketItem): Int = sortOrder.compareTo(other.sortOrder)

    /**
     * Two markets that both have a null id count as the same item.
     */
    override fun isSameItem(obj: AsyncListDiffer.DiffItem): Boolean =
        obj is MarketItem && obj.marketid == marketid

    /**
     * Includes the mutable hotPick, because it is a constructor property.
     */
    override fun hasSameContent(obj: AsyncListDiffer.DiffItem): Boolean =
        obj == this

    /**
     * False when odds is null or empty.
     */
    override val isRelatedContingency: Boolean get() = odds?.any { it.relatedContingency } ?: false

    fun isMatchMarketType() = SPECIAL_MARKET_TYPE_MATCH == this.specialMarketType

    companion object {
        const val SPECIAL_MARKET_TYPE_MATCH = "M"
    }
}
