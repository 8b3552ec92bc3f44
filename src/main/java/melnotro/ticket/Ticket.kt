/*
 * Models a betting ticket that Gson fills from JSON, where the annotated fields take their wire
 * names. Its methods derive values from the item list and the ticket mode. The combined odds are
 * computed only for AKO and SOLO modes. Bet and win details are exposed only for certain modes.
 */
package melnotro.ticket

import com.google.gson.annotations.SerializedName
import fortuna.core.ticket.data.ChampionshipType
import fortuna.core.ticket.data.CurrencyCode
import fortuna.core.ticket.data.PaymentKind
import fortuna.core.ticket.data.TicketItem
import fortuna.core.ticket.data.TicketKind
import fortuna.core.ticket.data.TicketMode
import fortuna.core.ticket.data.TicketSource
import melnotro.localisation.StringRepository
import kotlin.math.roundToInt

data class Ticket(
    var kind: TicketKind? = null,
    val mode: TicketMode? = null,
    val availableMode: List<TicketMode>? = null,
    val availableGroup: List<String>? = null,
    val items: List<TicketItem>? = null,
    @SerializedName("grouppedItems") val groupedItems: List<GroupInfo>? = null,
    val combinations: List<Combination>? = null,
    val paymentKind: PaymentKind? = null,
    val totalOddsValue: Double? = null,
    val totalBetValue: Double? = null,
    val totalPayValue: Double? = null,
    val extraChargeValue: Double? = null,
    val handlingChargeValue: Double? = null,
    val handlingChargeRatio: Double? = null,
    val totalWin: Double? = null,
    val totalPointsPayValue: Int = 0,
    val pointsForSubmission: Int? = null,
    val championshipType: ChampionshipType? = null,
    @SerializedName("betInfos") private val betInfosField: List<BetInfo>? = null,
    @SerializedName("winInfos") private val winInfosField: List<WinInfo>? = null,
    val currency: CurrencyCode? = null,
    val sourceType: TicketSource? = null,
    val bonusAmount: Double? = null,
    val bonusPercentage: Double? = null,
    val totalTaking: Double? = null,
    @SerializedName("championshipActive") val isChampionshipActive: Boolean? = null,
) {
    /**
     * Returns a copy holding only the items of the given kind, with every other property carried
     * over.
     */
    fun copyKind(kind: TicketKind): Ticket = copy(items = items?.filter { it.kind == kind })

    /**
     * Multiplies the parsed odds of active items, and each item without a usable odd counts as
     * 1.0. A ticket with null items gives 1.0. For example, odds 1.5 and 2.25 give 3.375, then
     * 337.5 rounds to 338, so the result is 3.38.
     */
    fun countTotalOddsValue(): Double? = if (isSimple()) {
        val result = items?.fold(1.0) { total: Double, ticketItem ->
            total * (ticketItem.selectedOdd.let { ticketItemOdd ->
                if (ticketItem.active && ticketItemOdd != null) {
                    ticketItemOdd.value?.toDoubleOrNull()
                } else {
                    null
                }
            } ?: 1.0)
        } ?: 1.0
        (result * 100).roundToInt() / 100.0
    } else {
        null
    }

    /**
     * Bet details are returned only in COMBI or SYSTEM mode.
     */
    fun getBetInfos(): List<BetInfo>? =
        if (mode == TicketMode.COMBI || mode == TicketMode.SYSTEM) betInfosField else null

    /**
     * Requires currency to be set; a null currency throws before lookup.
     */
    fun getCurrencyName(translations: StringRepository): String =
        translations.lookup(currency!!.name)

    fun isSimple(): Boolean = mode == TicketMode.AKO || mode == TicketMode.SOLO

    // Every item must be active, and its selected odd (if any) must be in state 0.
    fun getUserAuthorized(): Boolean = items?.all { item ->
        item.active && item.selectedOdd.let { odd -> odd == null || odd.oddState == 0 }
    } != false

    /**
     * Yields win details only when totalWin is above zero and the mode is FALC, COMBI,
     * BACK_PASSING or SYSTEM.
     */
    fun getWinInfos(): List<WinInfo>? = totalWin?.takeIf { it > 0.0 }?.let {
        if (mode == TicketMode.FALC || mode == TicketMode.COMBI || mode == TicketMode.BACK_PASSING ||
            mode == TicketMode.SYSTEM
        ) winInfosField else null
    }

    /**
     * For example, a ratio of 0.05 gives 0.95.
     */
    fun getHandlingChargeRatioReversed(): Double? = handlingChargeRatio?.let { 1.0 - it }

    val itemsCount: Int get() = items?.size ?: 0

    /**
     * A null item list gives false.
     */
    fun hasSelectedOdd(id: Int) = items?.find { it.selectedId == id } != null

    /**
     * Both a null and an empty item list count as empty.
     */
    fun isEmpty(): Boolean = itemsCount == 0
}
