package melnotro.jalvedor

/**
 * A bonus attached to a betslip: the betslip's bonus id and the definition it comes from.
 */
data class JalvedorBonus(
    val bonusId: String,
    val bonusDefinitionId: String? = null,
)
