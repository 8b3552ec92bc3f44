package fortuna.feature.evlaFen.data

import com.google.gson.annotations.SerializedName
import melnotro.dto.LegDto
import java.math.BigDecimal

/**
 * A shared betslip as the ticket arena's betslips endpoint sends it, with the enum values its
 * queries take (jalvedorType, ending).
 */
data class JalvedorDto(
    @SerializedName("jalvedorNumber") val jalvedorNumber: String? = null,
    @SerializedName("username") val username: String? = null,
    @SerializedName("country") val country: CountryDto? = null,
    @SerializedName("inspirationCount") val inspirationCount: Int? = null,
    @SerializedName("legCount") val legCount: Int? = null,
    @SerializedName("jalvedorType") val jalvedorType: JalvedorTypeDto? = null,
    @SerializedName("stakeTotal") val stakeTotal: BigDecimal? = null,
    @SerializedName("currency") val currency: String? = null,
    @SerializedName("oddsTotal") val oddsTotal: BigDecimal? = null,
    @SerializedName("winning") val winning: BigDecimal? = null,
    @SerializedName("jalvedorResult") val jalvedorResult: JalvedorResultDto? = null,
    @SerializedName("legs") val legs: List<LegDto>? = null,
) {
    enum class JalvedorTypeDto {
        SOLO, AKO, EXPERT, GROUP_COMBI, LEG_COMBI, FALC, LUCKY_LOSER, PROFI, GOAL_LINE, TOTALIZER, MAXI_LOTTERY
    }

    enum class EndingDto {
        TODAY, TOMORROW, H1, H3, TMW_PLUS_1, TMW_PLUS_2
    }

    enum class JalvedorResultDto {
        LOSING, WINNING, EARLY_CASHED_OUT, PAID_OUT
    }
}
