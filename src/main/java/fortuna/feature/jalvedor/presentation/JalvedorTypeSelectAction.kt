package fortuna.feature.jalvedor.presentation

import fortuna.core.jalvedor.model.jalvedor.JalvedorType

/**
 * Always selects the jalvedor type fixed when this action was built.
 */
private class JalvedorTypeSelectAction(
    private val selectType: (JalvedorType) -> Unit,
    private val jalvedorType: JalvedorType,
) : () -> Unit {
    override fun invoke() = selectType(jalvedorType)
}
