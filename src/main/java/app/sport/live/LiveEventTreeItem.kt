/*
 * Holds one live event parsed from JSON, with Gson mapping the zonedStart and names keys onto
 * start and competitionNames. Localized text such as competition and participant names sits in
 * string maps and is read through small getters. The list differ matches entries by id plus
 * sportId. deepCopy gives a snapshot whose maps are rebuilt while market objects stay shared.
 */
package app.sport.live

import com.google.gson.annotations.SerializedName
import cz.pelvalin.fortuna.model.configuration.LocalConfig
import cz.pelvalin.fortuna.model.live.stream.StreamMediaType
import cz.pelvalin.fortuna.model.statistics.MatchTrackerData
import cz.pelvalin.fortuna.utils.TimeFormatter
import melnotro.diffadapter.AsyncListDiffer.DiffItem
import fortuna.core.odds.data.DeepCopy
import fortuna.core.odds.data.Market
import fortuna.core.ticket.data.TicketKind
import org.joda.time.DateTime
import java.util.LinkedList

data class LiveEventTreeItem(
    val id: String,
    val order: Int? = null,
    val matchOrder: Int? = null,
    val sportId: String? = null,
    @SerializedName("zonedStart") val start: DateTime? = null,
    val channelId: Int? = null,
    @SerializedName("names") val competitionNames: Map<String, String>? = null,
    val popularMarkets: List<Market>? = null,
    val mainMarket: Market? = null,
    val marketsCount: Long? = null,
    val info: Map<String, String>? = null,
    val actual: Map<String, String>? = null,
    var gameTime: Map<String, String>? = null,
    val participantH1: Map<String, String>? = null,
    val participantH1IconFileName: String? = null,
    val participantA1: Map<String, String>? = null,
    val participantA1IconFileName: String? = null,
    val score: String? = null,
    val stream: Boolean? = null,
    val streamMediaType: StreamMediaType?,
    val matchTracker: Boolean = false,
    val matchTrackerData: MatchTrackerData? = null,
    var isFavorite: Boolean = false,
    val mirrorReflex: Boolean? = null,
    val clockStopped: Boolean = false,
    val analysis: Boolean? = null,
    val scoreboard: Map<String, Int>? = null,
    val competitionId: String? = null,
) : DeepCopy.Copyable<LiveEventTreeItem>, DiffItem {
    fun getCompetitionName(locale: String): String? {
        return competitionNames?.get(locale)
    }

    /**
     * With usePopular, popularMarkets wins and mainMarket is the fallback, wrapped in a
     * one-element list; without it, popular markets are ignored. If both are null, the result is
     * null.
     */
    fun getMarketsForCard(usePopular: Boolean): List<Market>? =
        if (usePopular) popularMarkets ?: mainMarket?.let {
            listOf(
                it
            )
        } else mainMarket?.let { listOf(it) }


    fun getParticipantA1(key: String?): String? {
        return participantA1?.get(key)
    }

    fun getParticipantH1(key: String?): String? {
        return participantH1?.get(key)
    }

    override fun isSameItem(obj: DiffItem): Boolean {
        return obj is LiveEventTreeItem && id == obj.id && sportId == obj.sportId
    }

    /**
     * Maps go through DeepCopy.deepCopy and popularMarkets goes into a new LinkedList, but the
     * Market objects in that list and mainMarket stay the same references.
     */
    override fun deepCopy(): LiveEventTreeItem {
        return copy(
            popularMarkets = popularMarkets?.let { LinkedList(it) },
            mainMarket = mainMarket,
            competitionNames = competitionNames?.let { DeepCopy.deepCopy(it) },
            info = info?.let { DeepCopy.deepCopy(it) },
            actual = actual?.let { DeepCopy.deepCopy(it) },
            gameTime = gameTime?.let { DeepCopy.deepCopy(it) },
            participantH1 = participantH1?.let { DeepCopy.deepCopy(it) },
            participantA1 = participantA1?.let { DeepCopy.deepCopy(it) },
            analysis = analysis
        )
    }

    /**
     * This always returns false, so every item that isSameItem pairs up is reported by this method
     * as having different content.
     */
    override fun hasSameContent(obj: DiffItem): Boolean {
        return false
    }

    /**
     * For an id such as "abc42" this yields 42; ids shorter than three characters, or with
     * non-digits after the prefix, throw.
     */
    val matchId get() = eventIdToMatchId(id)

    /**
     * A null result from the formatter becomes an empty string.
     */
    val startDateAndTime: String
        get() = TimeFormatter.formatDateTime("dd.MM. HH:mm", start).orEmpty()

    companion object {

        // The numeric match id follows a three-character prefix in the event id.
        fun eventIdToMatchId(id: String): Int = id.substring(3).toInt()

        // Builds the prefix from the live ticket kind's first letter and the configured site, then
        // appends matchId unchanged.
        fun matchIdToEventId(matchId: String): String = TicketKind.LIVE.firstLetter + LocalConfig.site + matchId

    }
}
