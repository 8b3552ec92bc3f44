package fortuna.feature.evlaFen.presentation

/**
 * The apply button: applies the selected filters and closes the sheet.
 */
class ApplyFilterClickHandler(private val model: BaseFilterViewModel) : () -> Unit {
    override fun invoke() {
        model.onContinueClicked()
    }
}
