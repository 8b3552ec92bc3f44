/*
 * A no-argument callback that sends the captured bonus's definition id, or an empty string when
 * that is null, then its bonus id, to onActivateClicked.
 */
package fortuna.feature.jalvedor.presentation

import melnotro.jalvedor.JalvedorBonus

private class ActivateBonusAction(
    private val onActivateClicked: (bonusId: String, jalveDorBonusId: String) -> Unit,
    private val jalvedorBonus: JalvedorBonus,
) : () -> Unit {
    override fun invoke() = onActivateClicked(
        jalvedorBonus.bonusDefinitionId.orEmpty(),
        jalvedorBonus.bonusId,
    )
}
