/*
 * A no-argument callback that always reports ChangesHandlingType.TOLERATE to the odd-change
 * selection handler.
 */
package fortuna.feature.jalvedor.presentation

import fortuna.core.jalvedor.model.ChangesHandlingType

private class TolerateOddChangeAction(
    private val onOddChangeSelected: (ChangesHandlingType) -> Unit,
) : () -> Unit {
    override fun invoke() = onOddChangeSelected(ChangesHandlingType.TOLERATE)
}
