/*
 * Forwards the expanded flag from a bonuses click unchanged to JalvedorViewModel.onBonusesClicked.
 */
package fortuna.feature.jalvedor.presentation

internal class OnBonusesClickedReference(
    private val receiver: JalvedorViewModel,
) {
    fun onBonusesClicked2(expanded: Boolean) {
        receiver.onBonusesClicked(expanded)
    }
}
