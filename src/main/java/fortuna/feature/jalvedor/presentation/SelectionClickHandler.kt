/*
 * Wraps a no-argument callback and calls it on each invocation.
 */
package fortuna.feature.jalvedor.presentation

private class SelectionClickHandler(
    private val onSelectionClicked: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onSelectionClicked()
    }
}
