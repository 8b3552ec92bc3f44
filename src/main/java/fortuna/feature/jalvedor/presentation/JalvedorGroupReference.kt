/*
 * Forwards a group selection, its checked flag and group index, unchanged to
 * JalvedorViewModel.onJalvedorGroupSelected.
 */
package fortuna.feature.jalvedor.presentation

internal class JalvedorGroupReference(
    private val receiver: JalvedorViewModel,
) {
    fun onJalvedorGroupSelected2(isChecked: Boolean, groupIndex: Int) {
        receiver.onJalvedorGroupSelected(isChecked, groupIndex)
    }
}
