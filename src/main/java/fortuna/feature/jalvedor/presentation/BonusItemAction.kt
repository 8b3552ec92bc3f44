package fortuna.feature.jalvedor.presentation

internal class BonusItemAction(
    private val viewModel: JalvedorViewModel,
    private val bonusDefinitionId: String
) : (String) -> Unit {

    /**
     * Buys the shop bonus of the fixed bonus definition id and the chosen bonus id, then clears pending state.
     */
    override fun invoke(value: String) {
        viewModel.buyShop58Bonus(bonusDefinitionId, value)
        viewModel.clearPending()
    }
}
