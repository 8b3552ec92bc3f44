/*
 * Turns the repository's stream of prematch categories into filter lists. Each emission starts
 * with a localised "all" filter that carries the caller's id.
 */
package fortuna.feature.prematch.domain.usecase

import fortuna.core.localisation.domain.StringKey
import app.filter.Filter2
import app.filter.FilterId
import melnotro.localisation.LocalisationService
import app.contracts.PrematchCategoryRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetPrematchFiltersUseCase(
    private val repository: PrematchCategoryRepository,
    private val string: LocalisationService
) {
    private val filterAllString by lazy { string.getString(StringKey.FILTER_ALL) }

    operator fun invoke(defaultFilterId: FilterId): Flow<List<Filter2>> {
        val defaultFilter = Filter2(defaultFilterId, filterAllString)
        return repository.observeCategories().map {
            // The default filter is built once per invoke call, so every emission puts that same
            // object first.
            listOf(defaultFilter) + it
        }
    }
}
