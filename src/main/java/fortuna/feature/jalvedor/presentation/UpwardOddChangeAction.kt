/*
 * A no-argument callback that always reports ChangesHandlingType.UPWARD to the odd-change
 * selection handler.
 */
package fortuna.feature.jalvedor.presentation

import fortuna.core.jalvedor.model.ChangesHandlingType

private class UpwardOddChangeAction(
    private val onOddChangeSelected: (ChangesHandlingType) -> Unit,
) : () -> Unit {
    override fun invoke() = onOddChangeSelected(ChangesHandlingType.UPWARD)
}
