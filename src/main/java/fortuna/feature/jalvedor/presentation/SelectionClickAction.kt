/*
 * A no-argument callback that passes the selection button state fixed at construction to the
 * selection handler.
 */
package fortuna.feature.jalvedor.presentation

import fortuna.core.compose.ui.ods.SelectionButtonState

private class SelectionClickAction(
    private val onSelection: (SelectionButtonState) -> Unit,
    private val selection: SelectionButtonState,
) : () -> Unit {
    override fun invoke() = onSelection(selection)
}
