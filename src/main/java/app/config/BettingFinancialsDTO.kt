/*
 * Carries betting money and loyalty-point figures as plain Ints, covering stake, tax, fee, bonus
 * and winnings; no code here links one value to another.
 */
package app.config

/**
 * Every field is required and non-null, and CmsBettingConfigurationDto embeds it as its financial
 * part.
 */
data class BettingFinancialsDTO(
                                val totalOdds: Int,
                                val payinTaxCoefficient: Int,
                                val taxAmount: Int,
                                val netStake: Int,
                                val stakeTotal: Int,
                                val handlingFee: Int,
                                val bonus: Int,
                                val winning: Int,
                                val wintax: Int,
                                val netwin: Int,
                                val secondwin: Int,
                                val loyaltyPointsStake: Int,
                                val loyaltyPointsGained: Int)
