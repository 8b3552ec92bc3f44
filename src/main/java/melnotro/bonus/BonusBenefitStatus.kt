package melnotro.bonus

import cz.pelvalin.fortuna.model.bonus.BonusStatus

/**
 * A bonus popup already shown: the state it was shown in and the bonus (benefit) id. The list of these
 * is kept in PersistentData as JSON.
 */
data class BonusBenefitStatus(
    val type: BonusStatus,
    val benefitId: String,
)
