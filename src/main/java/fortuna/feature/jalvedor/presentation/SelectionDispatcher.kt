/*
 * Adapts onSelection to a (SelectionButtonState) -> Unit value; invoke hands the button state to
 * dispatchSelection, which passes it on unchanged.
 */
package fortuna.feature.jalvedor.presentation

import fortuna.core.compose.ui.ods.SelectionButtonState

internal class SelectionDispatcher(private val receiver: JalvedorViewModel) : (SelectionButtonState) -> Unit {

    fun dispatchSelection(state: SelectionButtonState) {
        receiver.onSelection(state)
    }

    override fun invoke(p0: SelectionButtonState) {
        dispatchSelection(p0)
    }
}
