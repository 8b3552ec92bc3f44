/*
 * Takes each raw stake text, pairs it with the mapper's checkStakeInput result in a TextFieldData,
 * and passes that to onAmountChanged.
 */
package fortuna.feature.jalvedor.presentation

import melnotro.ui.model.TextFieldData

private class StakeInputChangeHandler(
    private val onAmountChanged: (TextFieldData) -> Unit,
    private val mapper: JalvedorStateMapper,
) : (String) -> Unit {
    override fun invoke(value: String) {
        onAmountChanged(
            TextFieldData(value, mapper.checkStakeInput(value)),
        )
    }
}
