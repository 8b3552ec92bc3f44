package fortuna.core.betslipHistory.data

import fortuna.core.jalvedorHistory.model.JalvedorResult
import fortuna.core.jalvedorHistory.model.JalvedorType
import melnotro.currency.CurrencyParser
import melnotro.jalvedor2.JalvedorHistoryItem
import melnotro.jalvedor2.Leg
import org.joda.time.DateTime

/**
 * The page's betslips as history items. A betslip without an id, a parsable currency or a leg is
 * left out; unknown result or type names read as WAITING and NONE.
 */
fun toBetslipHistoryList(dto: BetslipHistoryListDto, currencyParser: CurrencyParser): List<JalvedorHistoryItem> =
    dto.betslips.orEmpty().mapNotNull { betslip ->
        val id = betslip.id ?: return@mapNotNull null
        val currency = betslip.currency?.let(currencyParser::parse) ?: return@mapNotNull null
        val firstLeg = betslip.legs?.firstOrNull() ?: return@mapNotNull null
        JalvedorHistoryItem(
            betslip.championship == true,
            currency,
            betslip.earlyCashOutSellingPrice,
            betslip.earlyCashOutSellingStatus,
            Leg(
                firstLeg.eventId,
                firstLeg.fixtureName,
                firstLeg.marketId,
                firstLeg.marketName,
                null,
                firstLeg.selectionId,
                firstLeg.selectionName,
                firstLeg.selectionOdd,
                firstLeg.sportName,
                firstLeg.tournamentName,
                null,
            ),
            id,
            betslip.legsCount ?: betslip.legs.orEmpty().size,
            betslip.losingLegPercentage ?: 0.0,
            betslip.winningLegPercentage ?: 0.0,
            betslip.unknownLegPercentage ?: 0.0,
            null,
            betslip.number ?: id,
            betslip.numberHashed ?: "",
            betslip.oddsTotal ?: 0.0,
            betslip.payin ?: 0.0,
            betslip.placementTime?.let(DateTime::parse),
            betslip.potentialWinning ?: 0.0,
            JalvedorResult.entries.firstOrNull { it.name == betslip.result } ?: JalvedorResult.WAITING,
            betslip.stake ?: 0.0,
            JalvedorType.entries.firstOrNull { it.name == betslip.type } ?: JalvedorType.NONE,
        )
    }
