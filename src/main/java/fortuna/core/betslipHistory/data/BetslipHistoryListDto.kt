package fortuna.core.betslipHistory.data

import fortuna.core.jalvedor.model.jalvedor.LegResult
import fortuna.core.jalvedor.model.jalvedor.LegType
import fortuna.core.jalvedorHistory.model.JalvedorResult
import fortuna.core.jalvedorHistory.model.JalvedorType
import org.joda.time.DateTime
import java.util.Calendar

/**
 * One page of the bet history answer: a JSON array of betslips (its size is the page's size).
 */
class BetslipHistoryListDto : ArrayList<BetslipHistoryDto>()

/**
 * A betslip of the history page with the fields the history list shows.
 */
data class BetslipHistoryDto(
    val id: String? = null,
    val number: String? = null,
    val numberHashed: String? = null,
    val type: JalvedorType? = null,
    val result: JalvedorResult? = null,
    val currency: String? = null,
    val stake: Double? = null,
    val payin: Double? = null,
    val oddsTotal: Double? = null,
    val potentialWinning: Double? = null,
    val placementTime: DateTime? = null,
    val legsCount: Int? = null,
    val winningLegPercentage: Double? = null,
    val losingLegPercentage: Double? = null,
    val unknownLegPercentage: Double? = null,
    val championship: Boolean? = null,
    val earlyCashOutSellingPrice: Double? = null,
    val earlyCashOutSellingStatus: Int? = null,
    val firstLeg: BetslipHistoryLegDto? = null,
    val lotteryInfo: LotteryInfoDto? = null,
)

/**
 * The first leg of a history betslip, shown on its card.
 */
data class BetslipHistoryLegDto(
    val eventId: String? = null,
    val fixtureName: String? = null,
    val marketId: Int? = null,
    val marketName: String? = null,
    val result: LegResult? = null,
    val selectionId: Int? = null,
    val selectionName: String? = null,
    val selectionOdd: Double? = null,
    val sportName: String? = null,
    val tournamentName: String? = null,
    val type: LegType? = null,
)

/**
 * The draw of a lottery betslip.
 */
data class LotteryInfoDto(
    val drawTime: Calendar? = null,
    val icon: String? = null,
    val id: Int? = null,
    val name: String? = null,
)
