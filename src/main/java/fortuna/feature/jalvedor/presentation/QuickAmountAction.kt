/*
 * A no-argument callback that sends its fixed amount string to onAmountChanged.
 */
package fortuna.feature.jalvedor.presentation

private class QuickAmountAction(
    private val onAmountChanged: (String) -> Unit,
    private val amount: String,
) : () -> Unit {
    override fun invoke() = onAmountChanged(amount)
}
