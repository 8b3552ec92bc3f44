/*
 * Passes each edited amount TextFieldData straight to JalvedorViewModel.onAmountChanged without
 * parsing or validating it.
 */
package fortuna.feature.jalvedor.presentation

import melnotro.ui.model.TextFieldData

internal class OnAmountChangedReference(
    private val receiver: JalvedorViewModel,
) {
    fun onAmountChanged2(value: TextFieldData) {
        receiver.onAmountChanged(value)
    }
}
