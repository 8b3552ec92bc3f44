package melnotro.jalvedor

import fortuna.core.jalvedor.model.jalvedor.EligibilityType

/**
 * A bonus offered on a betslip: its definition, name and whether the betslip is eligible for it.
 */
data class Bonus(
    val bonusDefinitionId: String? = null,
    val bonusName: String? = null,
    val eligibilityType: EligibilityType? = null,
)
