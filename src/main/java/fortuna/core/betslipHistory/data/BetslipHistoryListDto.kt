package fortuna.core.betslipHistory.data

import com.google.gson.annotations.SerializedName

/**
 * One page of the betslip history. Every field is nullable: Gson leaves a missing key null.
 */
data class BetslipHistoryListDto(
    @SerializedName("betslips") val betslips: List<BetslipDto>? = null,
) {
    /** How many betslips the page holds (a short page ends paging). */
    val size: Int
        get() = betslips?.size ?: 0

    data class BetslipDto(
        @SerializedName("id") val id: String? = null,
        @SerializedName("number") val number: String? = null,
        @SerializedName("numberHashed") val numberHashed: String? = null,
        @SerializedName("championship") val championship: Boolean? = null,
        @SerializedName("currency") val currency: String? = null,
        @SerializedName("earlyCashOutSellingPrice") val earlyCashOutSellingPrice: Double? = null,
        @SerializedName("earlyCashOutSellingStatus") val earlyCashOutSellingStatus: Int? = null,
        @SerializedName("legs") val legs: List<LegDto>? = null,
        @SerializedName("legsCount") val legsCount: Int? = null,
        @SerializedName("losingLegPercentage") val losingLegPercentage: Double? = null,
        @SerializedName("winningLegPercentage") val winningLegPercentage: Double? = null,
        @SerializedName("unknownLegPercentage") val unknownLegPercentage: Double? = null,
        @SerializedName("oddsTotal") val oddsTotal: Double? = null,
        @SerializedName("payin") val payin: Double? = null,
        @SerializedName("placementTime") val placementTime: String? = null,
        @SerializedName("potentialWinning") val potentialWinning: Double? = null,
        @SerializedName("result") val result: String? = null,
        @SerializedName("stake") val stake: Double? = null,
        @SerializedName("type") val type: String? = null,
    )

    data class LegDto(
        @SerializedName("eventId") val eventId: String? = null,
        @SerializedName("fixtureName") val fixtureName: String? = null,
        @SerializedName("marketId") val marketId: Int? = null,
        @SerializedName("marketName") val marketName: String? = null,
        @SerializedName("selectionId") val selectionId: Int? = null,
        @SerializedName("selectionName") val selectionName: String? = null,
        @SerializedName("selectionOdd") val selectionOdd: Double? = null,
        @SerializedName("sportName") val sportName: String? = null,
        @SerializedName("tournamentName") val tournamentName: String? = null,
    )
}
