/*
 * Forwards a delete click, which carries no arguments, to JalvedorViewModel.onDeleteClicked.
 */
package fortuna.feature.jalvedor.presentation

internal class OnDeleteClickedReference(
    private val receiver: JalvedorViewModel,
) {
    fun onDeleteClicked2() {
        receiver.onDeleteClicked()
    }
}
