/*
 * Passes each selected FilterId unchanged to the onFilterClicked handler captured at construction.
 */
package fortuna.feature.prematch.ui

import app.filter.FilterId

internal class OnFilterSelected(
    private val onFilterClicked: Function1<FilterId, Unit>,
) : Function1<FilterId, Unit> {
    override fun invoke(it: FilterId) {
        onFilterClicked(it)
    }
}
