/*
 * Forwards the SelectionButtonState reported by a selection button unchanged to
 * JalvedorViewModel.onSelection.
 */
package fortuna.feature.jalvedor.presentation

import fortuna.core.compose.ui.ods.SelectionButtonState

internal class OnSelectionReference(
    private val receiver: JalvedorViewModel,
) {
    fun onSelection2(state: SelectionButtonState) {
        receiver.onSelection(state)
    }
}
