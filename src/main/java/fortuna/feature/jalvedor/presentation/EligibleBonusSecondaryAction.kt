/*
 * A no-argument callback that, on invoke, sends the captured bonus's definition id, or an empty
 * string if null, then its bonus id to onEligibleClicked.
 */
package fortuna.feature.jalvedor.presentation

import melnotro.jalvedor.JalvedorBonus

private class EligibleBonusSecondaryAction(
    private val onEligibleClicked: (bonusId: String, jalveDorBonusId: String) -> Unit,
    private val jalvedorBonus: JalvedorBonus,
) : () -> Unit {
    override fun invoke() = onEligibleClicked(
        jalvedorBonus.bonusDefinitionId.orEmpty(),
        jalvedorBonus.bonusId,
    )
}
