/*
 * Forwards the selected maxicombi tab index unchanged to JalvedorViewModel.onMaxicombiTabSelected.
 */
package fortuna.feature.jalvedor.presentation

internal class MaxicombiTabReference(
    private val receiver: JalvedorViewModel,
) {
    fun onMaxicombiTabSelected2(index: Int) {
        receiver.onMaxicombiTabSelected(index)
    }
}
