/*
 * Holds one prematch match as Gson reads it: matchid accepts either "matchid" or "matchId", and
 * matchDateTime is read from "matchDateTimeLocal". The derived properties only read these fields,
 * and transformToMap prefers a given title over nameMatch.
 */
package fortuna.core.odds.data

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

/** A prematch match with its markets, as the match detail and homepage read it. */
data class MatchDetailModel(
    @SerializedName("matchid", alternate = ["matchId"]) val matchid: String? = null,
    val nameMatch: String? = null,
    val sportid: String? = null,
    val nameSport: String? = null,
    val competitionid: String? = null,
    val nameCompetition: String? = null,
    val leagueid: String? = null,
    val nameLeague: String? = null,
    val participantH1: String? = null,
    val participantH2: String? = null,
    val participantA1: String? = null,
    val participantA2: String? = null,
    @SerializedName("matchDateTimeLocal") val matchDateTime: DateTime? = null,
    val note: String? = null,
    val ikonaApp: String? = null,
    val analysis: Boolean = false,
    val sportcastId: Int? = null,
    val liveId: String? = null,
    val statsAvailable: Boolean? = null,
    val markets: List<MarketItem>? = null,
    val marketGroups: List<MarketGroup>? = null,
    val imgWidget: ImgWidget? = null,
) {
    /** "H1 / H2", or H1 alone. */
    val homeParticipants: String
        get() = listOfNotNull(participantH1, participantH2).filter { it.isNotBlank() }.joinToString(" / ")

    /**
     * Works like homeParticipants: nulls and blank names are dropped. So A1 "A" with a blank A2
     * gives "A", and two missing names give an empty string.
     */
    val awayParticipants: String
        get() = listOfNotNull(participantA1, participantA2).filter { it.isNotBlank() }.joinToString(" / ")

    /**
     * A null markets list counts as 0.
     */
    val marketsSize: Int
        get() = markets?.size ?: 0

    /** The match as the odd click logs and the quick bet carry it. */
    fun transformToMap(matchTitle: String?): Map<String, Any?> =
        hashMapOf(
            "matchId" to matchid,
            "matchName" to (matchTitle ?: nameMatch),
            "sportId" to sportid,
            "sportName" to nameSport,
            "competitionId" to competitionid,
            "competitionName" to nameCompetition,
        )
}
