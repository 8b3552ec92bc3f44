/*
 * Turns one history item into a card item, formatting dates, amounts, odds and labels through the
 * injected localisation, number, currency and date formatters. An item whose first leg has a null
 * or blank tournament name counts as a ticket: it gets a formatted ticket number as title and a
 * null description. Only a WAITING item gets winning and losing shares, derived from its leg
 * percentages and snapped to 0.05 steps.
 */
package melnotro.betsliphistory

import fortuna.core.jalvedorHistory.model.JalvedorResult
import fortuna.core.jalvedorHistory.model.JalvedorType
import fortuna.core.currency.domain.Currency
import fortuna.core.localisation.domain.StringKey
import fortuna.core.numberFormat.presentation.FractionDigits

import melnotro.jalvedor2.JalvedorHistoryItem
import app.currency.CurrencyFormatter
import melnotro.datetime.DateFormatter
import melnotro.format.NumberFormatter
import melnotro.localisation.LocalisationService

import kotlin.math.roundToInt

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * Maps one JalvedorHistoryItem to the localised, preformatted strings of a history card.
 */
class JalvedorHistoryCardMapper(
    private val string: LocalisationService,
    private val numberFormat: NumberFormatter,
    private val currencyFormat: CurrencyFormatter,
    private val dateTimeFormat: DateFormatter,
) {
    companion object

    fun toCardItem(jalvedorHistoryItem: JalvedorHistoryItem): JalvedorHistoryCardItem = with(jalvedorHistoryItem) {
        JalvedorHistoryCardItem(
            placementDateTime = formatDateTime(placementTime),
            number = number,
            id = id,
            type = formatJalvedorType(type),
            title = formatTicketNumber(this),
            description = formatLegsSummary(this),
            stake = formatCurrencyAmount(stake, currency),
            stakeTitle = string.getString(StringKey.JALVEDOR_HISTORY_DEPOSIT),
            oddsTotal = formatStake(oddsTotal),
            oddsTotalTitle = string.getString(StringKey.JALVEDOR_HISTORY_ODD),
            result = result,
            potentialWinning = formatCurrencyAmount(potentialWinning, currency),
            potentialWinningTitle = getResultLabel(result),
            statePercentages = calculateStatePercentages(jalvedorHistoryItem),
            cashOutButtonTitle = string.getString(StringKey.JALVEDOR_HISTORY_CASH_OUT).uppercase(),
        )
    }

    /**
     * Shifts the time to the device's default zone before formatting; a null placement time yields
     * a null string.
     */
    private fun formatDateTime(dateTime: DateTime?): String? = dateTime
        ?.withZone(DateTimeZone.getDefault())
        ?.let(dateTimeFormat::formatTime)

    private fun formatTicketNumber(jalvedorHistoryItem: JalvedorHistoryItem) = if (isTicketType(jalvedorHistoryItem)) {
        string.getFormattedString(StringKey.JALVEDOR_HISTORY_TICKET_NUMBER, jalvedorHistoryItem.number)
    } else {
        // Reached only when the tournament name is non-blank, so toString() gives the name itself.
        jalvedorHistoryItem.firstLeg.tournamentName.toString()
    }

    /**
     * The enum constant's name, not a localised label, is passed in as the value.
     */
    private fun formatJalvedorType(type: JalvedorType): String = string.getStringWithValue(
        StringKey.JALVEDOR_HISTORY_MODE,
        type.name
    )

    private fun formatLegsSummary(jalvedorHistoryItem: JalvedorHistoryItem): String? = if (isTicketType(jalvedorHistoryItem)) {
        null
    } else {
        // Two or more legs give a plural count string, with legsCount passed for both arguments;
        // one or zero legs show the first leg's market and fixture joined by a colon.
        if (jalvedorHistoryItem.legsCount > 1) {
            string.getPluralFormatted(
                StringKey.JALVEDOR_HISTORY_LEGS_COUNT,
                jalvedorHistoryItem.legsCount,
                jalvedorHistoryItem.legsCount
            )
        } else {
            "${jalvedorHistoryItem.firstLeg.marketName}: ${jalvedorHistoryItem.firstLeg.fixtureName}"
        }
    }

    /**
     * The only public helper here; toCardItem uses it for the total odds, with two fraction
     * digits.
     */
    fun formatStake(deposit: Double) = numberFormat.formatAmount(
        deposit,
        FractionDigits.TWO,
        true,
    )

    /**
     * PREPARED and WAITING are labelled possible winnings, CANCELLED and VOIDED returned, and
     * every other result real winnings; because this when is exhaustive, a new result constant
     * must be mapped here before the code compiles.
     */
    private fun getResultLabel(result: JalvedorResult) = string.getString(
        when (result) {
            JalvedorResult.PREPARED -> StringKey.JALVEDOR_HISTORY_POSSIBLE_WINNINGS
            JalvedorResult.WAITING -> StringKey.JALVEDOR_HISTORY_POSSIBLE_WINNINGS
            JalvedorResult.WINNING -> StringKey.JALVEDOR_HISTORY_REAL_WINNINGS
            JalvedorResult.LOSING -> StringKey.JALVEDOR_HISTORY_REAL_WINNINGS
            JalvedorResult.PAID_OUT -> StringKey.JALVEDOR_HISTORY_REAL_WINNINGS
            JalvedorResult.EARLY_CASHED_OUT -> StringKey.JALVEDOR_HISTORY_REAL_WINNINGS
            JalvedorResult.CANCELLED -> StringKey.JALVEDOR_HISTORY_RETURNED
            JalvedorResult.EXPIRED -> StringKey.JALVEDOR_HISTORY_REAL_WINNINGS
            JalvedorResult.VOIDED -> StringKey.JALVEDOR_HISTORY_RETURNED
        }
    )

    private fun formatCurrencyAmount(potentialWinning: Double, currency: Currency) = currencyFormat.formatAmount(
        amount = potentialWinning,
        currency = currency,
        fraction = FractionDigits.TWO,
        symbol = true
    )

    /**
     * Only a WAITING result gets shares; every other result gets the shared zero instance.
     */
    private fun calculateStatePercentages(jalvedorHistoryItem: JalvedorHistoryItem): StatePercentages = if (jalvedorHistoryItem.result == JalvedorResult.WAITING) {
        // Percentages become leg counts, rounded half up: with 5 legs, 40% winning gives 2.0, so
        // 2, and 30% losing gives 1.5, so 2, which leaves 1 unknown leg.
        val winningLegsCount = (jalvedorHistoryItem.winningLegPercentage * jalvedorHistoryItem.legsCount / 100.0).roundToInt()
        val losingLegsCount = (jalvedorHistoryItem.losingLegPercentage * jalvedorHistoryItem.legsCount / 100.0).roundToInt()
        val unknownLegsCount = jalvedorHistoryItem.legsCount - (winningLegsCount + losingLegsCount)

        calculatePercentages(winningLegsCount, losingLegsCount, unknownLegsCount)
    } else {
        StatePercentages.zero()
    }

    private fun calculatePercentages(winningLegsCount: Int, losingLegsCount: Int, unknownLegsCount: Int): StatePercentages {
        val percentageStep = 0.05f
        val minimumPercentage = 0.1f
        // This equals legsCount. With zero legs both counts are zero, so the divisions below are
        // skipped and both shares stay 0.
        val totalLegs = (winningLegsCount + losingLegsCount + unknownLegsCount).toFloat()

        // A nonzero share is snapped to a 0.05 step and then raised to at least 0.1: one winning
        // leg of 30 is 0.033, which snaps to 0.05 and then becomes 0.1.
        val winningPercentage = if (winningLegsCount > 0) {
            (winningLegsCount / totalLegs).roundToStep(percentageStep).coerceAtLeast(minimumPercentage)
        } else {
            0.0f
        }

        val losingPercentage = if (losingLegsCount > 0) {
            (losingLegsCount / totalLegs).roundToStep(percentageStep).coerceAtLeast(minimumPercentage)
        } else {
            0.0f
        }

        val percentagesSum = winningPercentage + losingPercentage
        val winningRoundedPercentage: Float
        val losingRoundedPercentage: Float

        // Check if the total percentage of winning and losing legs exceeds 90%
        // If so, adjust the percentages to ensure they don't exceed 90%
        if (percentagesSum > 0.9f) {
            // With 6 winning and 4 losing legs of 10, the shares 0.6 and 0.4 sum to 1.0; they
            // scale by 0.9 to 0.54 and 0.36, which snap to 0.55 and 0.35.
            val coefficient = 0.9f / percentagesSum
            winningRoundedPercentage = (winningPercentage * coefficient).roundToStep(percentageStep)
            losingRoundedPercentage = (losingPercentage * coefficient).roundToStep(percentageStep)
        } else {
            winningRoundedPercentage = winningPercentage
            losingRoundedPercentage = losingPercentage
        }

        return StatePercentages(
            winningPercentage = winningRoundedPercentage,
            losingPercentage = losingRoundedPercentage,
        )
    }

    /**
     * Divides by step, rounds to a whole number and multiplies back: 0.33 with step 0.05 gives
     * 6.6, then 7, then 0.35.
     */
    private fun Float.roundToStep(step: Float): Float = roundToNearestStep(step).asStepFloat(step)

    private fun Float.asStepFloat(step: Float): Float = this * step

    private fun Float.roundToNearestStep(step: Float): Float = roundToInt(this / step)

    /**
     * A private Float-returning helper, separate from the kotlin.math roundToInt used on Doubles
     * above; Math.rint sends halves to the even integer, so 2.5 gives 2.0 and 3.5 gives 4.0.
     */
    private fun roundToInt(value: Float): Float = Math.rint(value.toDouble()).toFloat()

    private fun isTicketType(jalvedorHistoryItem: JalvedorHistoryItem) = jalvedorHistoryItem.firstLeg.tournamentName.isNullOrBlank()
}
