/*
 * Function object used as a screen state's filter callback that forwards each chosen FilterId to
 * handleStateAction.
 */
package fortuna.feature.prematch.presentation.detail

import app.filter.FilterId

internal class ScreenStateActionHandler(
    private val model: PrematchOfferViewModel,
) : (FilterId) -> Unit {
    override fun invoke(filterId: FilterId) {
        model.handleStateAction(filterId)
    }
}
