/*
 * Forwards a championchip toggle's checked state unchanged to
 * JalvedorViewModel.onChampionchipClicked.
 */
package fortuna.feature.jalvedor.presentation

internal class ChampionchipReference(
    private val receiver: JalvedorViewModel,
) {
    fun onChampionchipClicked2(checked: Boolean) {
        receiver.onChampionchipClicked(checked)
    }
}
