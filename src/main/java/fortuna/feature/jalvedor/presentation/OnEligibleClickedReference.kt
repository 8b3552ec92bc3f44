/*
 * Forwards eligible clicks to JalvedorViewModel.onEligibleClicked, turning a null bonusId into an
 * empty string first.
 */
package fortuna.feature.jalvedor.presentation

internal class OnEligibleClickedReference(
    private val receiver: JalvedorViewModel,
) {
    fun onEligibleClicked2(bonusDefinitionId: String, bonusId: String?) {
        receiver.onEligibleClicked(bonusDefinitionId, bonusId.orEmpty())
    }
}
