package melnotro.bonus

import cz.pelvalin.fortuna.model.bonus.BonusStatus

/**
 * A bonus popup already shown: the status it was shown with and the bonus (benefit) id. Stored as
 * JSON by PersistentData's viewed bonus items.
 */
data class BonusItem(
    val type: BonusStatus,
    val benefitId: String,
)
