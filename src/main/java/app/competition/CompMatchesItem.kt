/*
 * Gson-mapped model of one competition with its matches, display metadata and popular-market
 * options; hasComment is its only logic.
 */
package app.competition

import com.google.gson.annotations.SerializedName
import fortuna.core.odds.data.ImgWidget

/**
 * Every field except competitionOrder is nullable and defaults to null; competitionid and iconaApp
 * also accept the alternate JSON keys competitionId and icon.
 */
data class CompMatchesItem(
    @SerializedName( "competitionid", alternate = ["competitionId"])
    val competitionid: String? = null,
    @SerializedName("nameCompetition") val nameCompetition: String? = null,
    @SerializedName("matches") val matches: List<MatchItem>? = null,
    @SerializedName("comment") val comment: String? = null,
    @SerializedName("statsAvailable") val statsAvailable: Boolean? = null,
    @SerializedName("iconaApp", alternate = ["icon"]) val iconaApp: String? = null,
    @SerializedName("competitionOrder") val competitionOrder: Int = 0,
    @SerializedName("popularMarketId") val popularMarketId: String? = null,
    @SerializedName("popularMarketOptions") val popularMarketOptions: List<PopularMarket>? = null,
    @SerializedName("nameSport") val nameSport: String? = null,
    @SerializedName("imgWidget") val imgWidget: ImgWidget? = null,
) {
    /**
     * False for both a null and an empty comment.
     */
    fun hasComment(): Boolean {
        return !comment.isNullOrEmpty()
    }
}
