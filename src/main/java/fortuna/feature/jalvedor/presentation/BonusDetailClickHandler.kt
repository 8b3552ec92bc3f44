/*
 * Adapts a string-taking callback, passing each received bonus id straight through unchanged.
 */
package fortuna.feature.jalvedor.presentation

private class BonusDetailClickHandler(
    private val onBonusDetailClicked: (String) -> Unit,
) : (String) -> Unit {
    override fun invoke(bonusId: String) = onBonusDetailClicked(bonusId)
}
