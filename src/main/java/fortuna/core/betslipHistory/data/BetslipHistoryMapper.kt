/*
 * Converts history DTOs into the list's model types: each betslip goes through a private converter
 * that also converts its first leg and lottery draw, and a null from it drops the betslip.
 */
package fortuna.core.betslipHistory.data

import melnotro.currency.CurrencyParser
import melnotro.jalvedor2.JalvedorHistoryItem
import melnotro.jalvedor2.Leg
import melnotro.jalvedor2.LotteryInfo
import fortuna.core.jalvedorHistory.model.JalvedorResult
import fortuna.core.jalvedorHistory.model.JalvedorType

/**
 * Maps a history page to the list's items. A betslip without an id, a number or a currency the parser
 * knows can't be shown and is left out; missing amounts read as 0.
 */
fun toBetslipHistoryList(dto: BetslipHistoryListDto, currencyParser: CurrencyParser): List<JalvedorHistoryItem> =
    dto.mapNotNull { it.toJalvedorHistoryItem(currencyParser) }

private fun BetslipHistoryDto.toJalvedorHistoryItem(currencyParser: CurrencyParser): JalvedorHistoryItem? {
    val id = id ?: return null
    val number = number ?: return null
    val currency = currency?.let { currencyParser.parse(it) } ?: return null
    // Arguments are positional, so their order must follow JalvedorHistoryItem's constructor;
    // numberHashed falls back to number, result to WAITING and type to NONE.
    return JalvedorHistoryItem(
        championship ?: false,
        currency,
        earlyCashOutSellingPrice,
        earlyCashOutSellingStatus,
        firstLeg.toLeg(),
        id,
        legsCount ?: 0,
        losingLegPercentage ?: 0.0,
        winningLegPercentage ?: 0.0,
        unknownLegPercentage ?: 0.0,
        lotteryInfo?.toLotteryInfo(),
        number,
        numberHashed ?: number,
        oddsTotal ?: 0.0,
        payin ?: 0.0,
        placementTime,
        potentialWinning ?: 0.0,
        result ?: JalvedorResult.WAITING,
        stake ?: 0.0,
        type ?: JalvedorType.NONE,
    )
}

/**
 * The receiver may be null: a betslip without a first leg still gets a Leg, with every field null.
 */
private fun BetslipHistoryLegDto?.toLeg() = Leg(
    this?.eventId,
    this?.fixtureName,
    this?.marketId,
    this?.marketName,
    this?.result,
    this?.selectionId,
    this?.selectionName,
    this?.selectionOdd,
    this?.sportName,
    this?.tournamentName,
    this?.type,
)

/**
 * A draw without an id gives null, so the item has no lottery info; a missing icon or name becomes
 * an empty string.
 */
private fun LotteryInfoDto.toLotteryInfo(): LotteryInfo? {
    val id = id ?: return null
    return LotteryInfo(drawTime, icon.orEmpty(), id, name.orEmpty())
}
