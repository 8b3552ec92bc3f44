/*
 * Invoking it forwards a continue click to the view model's onContinueClicked.
 */
package fortuna.feature.evlaFen.presentation

private class OnContinueClickAction(
    private val viewModel: BaseFilterViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onContinueClicked()
    }
}
