/*
 * A no-argument callback that reports the captured bonus to onEligibleClicked as its definition
 * id, empty when null, followed by its bonus id.
 */
package fortuna.feature.jalvedor.presentation

import melnotro.jalvedor.JalvedorBonus

private class EligibleBonusAction(
    private val onEligibleClicked: (bonusId: String, jalveDorBonusId: String) -> Unit,
    private val jalvedorBonus: JalvedorBonus,
) : () -> Unit {
    override fun invoke() = onEligibleClicked(
        jalvedorBonus.bonusDefinitionId.orEmpty(),
        jalvedorBonus.bonusId,
    )
}
