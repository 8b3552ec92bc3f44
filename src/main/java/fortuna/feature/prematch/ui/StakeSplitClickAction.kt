package fortuna.feature.prematch.ui

internal class StakeSplitClickAction(
    private val onStakeSplitClick: () -> Unit,
) : Function0<Unit> {
    /**
     * Calls the captured lambda on every invocation, passing no arguments.
     */
    override fun invoke() {
        onStakeSplitClick()
    }
}
