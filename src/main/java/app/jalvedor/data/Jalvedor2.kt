package app.jalvedor.data

import org.joda.time.DateTime

import fortuna.core.jalvedor.data.TerminalChannel
import fortuna.core.jalvedor.model.jalvedor.HandlingFeeData
import fortuna.core.jalvedor.model.jalvedor.JalvedorMessage
import fortuna.core.jalvedor.model.jalvedor.JalvedorResult
import fortuna.core.jalvedor.model.jalvedor.JalvedorState
import fortuna.core.jalvedor.model.jalvedor.JalvedorType
import fortuna.core.jalvedor.model.jalvedor.Product
import fortuna.core.ticket.data.CurrencyCode
import melnotro.jalvedor.Bonus

/**
 * A combined betslip as the betslip service sends it. Every field may be missing from the JSON, so
 * each is nullable and defaults to null.
 */
data class Jalvedor2(
    val id: String? = null,
    val jalvedorId: String? = null,
    val jalvedorNumber: String? = null,
    val shortCode: String? = null,
    val jalvedorType: JalvedorType? = null,
    val availableJalvedorTypes: List<JalvedorType>? = null,
    val availableGroups: List<String>? = null,
    val legs: List<Leg>? = null,
    val groups: Map<String, BetGroup>? = null,
    val roster: JalvedorRoster? = null,
    val stake: Stake? = null,
    val totalOdds: Double? = null,
    val oddsTotal: Double? = null,
    val potentialWinning: Double? = null,
    val potentialPayoutDetails: JalvedorPotentialPayoutDetails? = null,
    val placementDetails: JalvedorPlacementData? = null,
    val currency: CurrencyCode? = null,
    val customer: Customer? = null,
    val jalvedorResult: JalvedorResult? = null,
    val jalvedorState: JalvedorState? = null,
    val productOrigin: List<Product>? = null,
    val bonuses: List<Bonus>? = null,
    val bonusesSummary: BonusesSummary? = null,
    val config: ConfigData? = null,
    val handlingFee: HandlingFeeData? = null,
    val loyaltyPointsGained: Int? = null,
    val payinTax: PayinTax? = null,
    val paymentType: String? = null,
    val messages: List<JalvedorMessage>? = null,
    val channel: TerminalChannel? = null,
    val amount: Double? = null,
    val payoutDetails: PayoutDetails? = null,
    val earlyCashoutInfo: EarlyCashoutInfo? = null,
    val salesChannel: TerminalChannel? = null,
    val securityCode: String? = null,
    val timeSettled: DateTime? = null,
)

/** What a settled betslip paid out and when. */
data class PayoutDetails(
    val winning: Double? = null,
    val totalWin: Double? = null,
    val time: DateTime? = null,
)


/** The stake of a betslip: totals, the per-combination entries and the system stakes. */
data class Stake(
    val stakeTotal: Double? = null,
    val netStake: Double? = null,
    val loyaltyPointsStakeTotal: Double? = null,
    val combiStakeEntries: List<CombiStakeData>? = null,
    val combi: MaxiCombiStake? = null,
)

/** A group of legs in a group-combination betslip, with the odds placed on it. */
data class BetGroup(
    val name: String? = null,
    val oddsPlaced: Double? = null,
    val legs: List<Leg>? = null,
    val banker: Boolean? = null,
)

data class Customer(
    val customerUsername: String? = null,
    val customerId: String? = null,
)

data class BonusesSummary(
    val bonusAmount: Double? = null,
    val bonusPercentage: Double? = null,
)

data class PayinTax(
    val coefficient: Double? = null,
)
