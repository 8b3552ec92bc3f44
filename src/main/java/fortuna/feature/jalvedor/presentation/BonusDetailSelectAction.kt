/*
 * A no-argument callback that sends the bonus id fixed at construction to onSelect.
 */
package fortuna.feature.jalvedor.presentation

private class BonusDetailSelectAction(
    private val onSelect: (String) -> Unit,
    private val bonusId: String,
) : () -> Unit {
    override fun invoke() = onSelect(bonusId)
}
