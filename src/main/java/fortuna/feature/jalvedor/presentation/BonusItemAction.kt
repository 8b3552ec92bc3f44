package fortuna.feature.jalvedor.presentation

internal class BonusItemAction(
    private val viewModel: JalvedorViewModel,
    private val bonusDefinitionId: String
) : (String) -> Unit {

    /**
     * Pairs the fixed bonus definition id with the chosen value, then clears pending state.
     */
    override fun invoke(value: String) {
        viewModel.forwardMessagePair(bonusDefinitionId, value)
        viewModel.clearPending()
    }
}
