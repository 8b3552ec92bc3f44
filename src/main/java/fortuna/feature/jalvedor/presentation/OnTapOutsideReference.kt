/*
 * Forwards the field text given on a tap outside to JalvedorViewModel.onTapOutside.
 */
package fortuna.feature.jalvedor.presentation

internal class OnTapOutsideReference(
    private val receiver: JalvedorViewModel,
) {
    fun onTapOutside2(text: String) {
        receiver.onTapOutside(text)
    }
}
