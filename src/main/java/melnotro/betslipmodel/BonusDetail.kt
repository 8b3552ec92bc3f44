package melnotro.betslipmodel

import app.jalvedor.data.ConditionsData
import app.jalvedor.data.Outcomes
import fortuna.core.jalvedor.model.jalvedor.BonusFlowType
import fortuna.core.jalvedor.model.jalvedor.BonusState

/**
 * The detail of a bonus as the server sends it (bonus/read/details): name, state, flow type, price,
 * the outcomes it multiplies and the conditions to get and to be offered it.
 */
data class BonusDetail(
    val name: String? = null,
    val state: BonusState? = null,
    val type: BonusFlowType? = null,
    val price: Double? = null,
    val outcomes: List<Outcomes> = emptyList(),
    val conditions: List<ConditionsData> = emptyList(),
    val offerConditions: List<ConditionsData> = emptyList(),
    val description: String? = null,
)
