package fortuna.feature.prematch.ui

import app.filter.FilterId
import app.filter.Filter2 as Filter

/**
 * How the prematch offer tab shows its market filters: a filter row with one selected, or none.
 */
sealed interface PrematchOfferStyle {
    data class WithFilters(
        val filters: List<Filter>,
        val selected: FilterId,
    ) : PrematchOfferStyle

    data object NoFilters : PrematchOfferStyle
}
