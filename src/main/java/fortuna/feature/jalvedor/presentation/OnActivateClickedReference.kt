/*
 * Forwards activation clicks to JalvedorViewModel.onActivateClicked, keeping a null bonusId as
 * null rather than converting it.
 */
package fortuna.feature.jalvedor.presentation

internal class OnActivateClickedReference(
    private val receiver: JalvedorViewModel,
) {
    fun onActivateClicked2(bonusDefinitionId: String, bonusId: String?) {
        receiver.onActivateClicked(bonusDefinitionId, bonusId)
    }
}
