/*
 * Models a match read from JSON through Gson, where SerializedName maps differing keys such as
 * matchId, and presents it as a SupportableMarket by folding together its markets. The interface
 * properties are getters without backing fields, so odds, support groups and flags are recomputed
 * from the markets list on each access, and matchName derives a display label from the participant
 * fields.
 */
package app.competition

import com.google.gson.annotations.SerializedName
import fortuna.core.odds.data.MarketItem
import fortuna.core.odds.data.Odd
import fortuna.core.odds.data.SupportGroup
import fortuna.core.odds.data.SupportableMarket
import fortuna.core.ticket.data.TicketKind
import org.joda.time.DateTime

data class MatchItem(
        @SerializedName(
                value = "matchid",
                alternate = ["matchId"]
        ) val matchid: String? = null,
        val participantH1: String? = null,
        val participantH1IconFileName: String? = null,
        val participantH2: String? = null,
        val participantA1: String? = null,
        val participantA1IconFileName: String? = null,
        val participantA2: String? = null,
        @SerializedName("matchDateTimeLocal") val matchDateTime: DateTime? = null,
        val order: Int? = null,
        @SerializedName("marketsCountTotal") val numberOdds: Int? = null,
        val marketsCount: Int? = null,
        val markets: List<MarketItem>? = null,
        val analysis: Boolean = false,
        val mirrorReflex: Boolean? = null,
        val note: String? = null,
        val iconaApp: String? = null,
        val liveId: String? = null,
        override val eventKind: TicketKind? = null,
        val sportcastId: Int? = null,
        val statsAvailable: Boolean? = null,
        override val marketid: String? = null,
        override val nameMarket: String? = null
) : SupportableMarket {

    override val odds: List<Odd>?
        get() = markets?.let {
            // A market whose odds are null adds nothing; with no markets list the result is null
            // rather than an empty list.
            it.flatMap { t ->
                t.odds ?: emptyList()
            }
        }

    override val supportGroup: SupportGroup?
        get() {
            // reduceOrNull yields null when no market has a support group, so the result is null,
            // not an empty SupportGroup; otherwise the groups' markets are combined with + in list
            // order.
            return markets
                ?.mapNotNull { it.supportGroup?.markets }
                ?.reduceOrNull { acc, map -> acc + map }?.let { SupportGroup(it) }
        }

    override val supportGroupEx: SupportGroup?
        get() {
            return markets
                    ?.mapNotNull { it.supportGroupEx?.markets }
                    ?.reduceOrNull { acc, map -> acc + map }?.let { SupportGroup(it) }
        }

    val matchName: String
        get() {
            val home = homeParticipants
            val away = awayParticipants
            // An empty side is dropped: home "A" with no away gives "A"; both empty gives an empty
            // string.
            return when {
                away.isEmpty() -> home
                home.isEmpty() -> away
                else -> "$home × $away"
            }
        }

    private val awayParticipants: String
        get() = TextJoiner.join(participantA1,participantA2,  " / ") ?: ""

    private val homeParticipants: String
        get() = TextJoiner.join(participantH1,participantH2,  " / ") ?: ""

    val isFavoritPlus: Boolean
        get() = markets?.find { t -> t.isFavoritPlus } != null

    override val isRelatedContingency: Boolean
        get() = odds?.find { it.relatedContingency } != null

    override val eventId: String?
        get() = matchid

    /**
     * False when markets is null or empty; only the first market's specialMarketType is compared.
     */
    val isMainMarket: Boolean get() = "M" == markets?.takeIf { it.isNotEmpty() }?.first()?.specialMarketType
}
