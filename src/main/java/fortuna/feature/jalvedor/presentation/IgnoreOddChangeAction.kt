/*
 * A no-argument callback that always reports ChangesHandlingType.IGNORE to the odd-change
 * selection handler.
 */
package fortuna.feature.jalvedor.presentation

import fortuna.core.jalvedor.model.ChangesHandlingType

private class IgnoreOddChangeAction(
    private val onOddChangeSelected: (ChangesHandlingType) -> Unit,
) : () -> Unit {
    override fun invoke() = onOddChangeSelected(ChangesHandlingType.IGNORE)
}
