package fortuna.feature.jalvedor.presentation

/**
 * Gives a single-argument callback, so callers cannot supply the optional argument.
 */
internal class OnBonusClickedReference(
    private val receiver: JalvedorViewModel,
) {
    fun onBonusClicked2(bonusId: String) {
        // The second parameter keeps its default value.
        receiver.onBonusClicked(bonusId)
    }
}
