/*
 * Builds the sectioned league list for a category. A pinned section of favourites comes first,
 * then a popular section of the top leagues by order, then the remaining leagues grouped by the
 * first letter of their name. Every section's filters begin with a localised "all" filter.
 */
package fortuna.feature.prematch.domain.usecase

import fortuna.core.localisation.domain.StringKey
import melnotro.usecase.ConfigUseCase
import app.filter.Filter2
import app.filter.FilterId
import app.sports.LeaguesCategory
import melnotro.localisation.LocalisationService
import app.contracts.PrematchCategoryRepository

class GetPrematchLeaguesUseCase(
    private val repository: PrematchCategoryRepository,
    private val string: LocalisationService,
    private val getPrematchConfigUseCase: ConfigUseCase
) {
    private val filterAllString by lazy { string.getString(StringKey.FILTER_ALL) }

    suspend operator fun invoke(category: String, filterId: FilterId): List<LeaguesCategory> {
        val allSports = repository.loadCategoryItems(category)

        val maxPopularLeagues = getPrematchConfigUseCase.getConfig().maxPopularLeagues
        val defaultAllFilter = listOf(Filter2(filterId, filterAllString))
        val referenceSportFilters = allSports.firstOrNull()?.filters.orEmpty()

        val pinnedCategory = LeaguesCategory(
            string.getString(StringKey.PREMATCH_TITLE_PINNED),
            allSports.filter { it.isFavourite },
            defaultAllFilter + referenceSportFilters
        )

        val popularCategory = LeaguesCategory(
            string.getString(StringKey.PREMATCH_TITLE_POPULAR),
            allSports.sortedBy { it.order }
                .take(maxPopularLeagues)
                .filter { !it.isFavourite },
            defaultAllFilter + referenceSportFilters
        )

        val restOfCategories = allSports.asSequence()
            .sortedBy { it.order }
            .filterIndexed { index, _ ->
                // omit the top #maxPopularLeagues leagues
                index > maxPopularLeagues - 1
            }
            .filter { !it.isFavourite }
            .sortedBy { it.name }
            .groupBy { it.name[0].toString() }
            .map {
                LeaguesCategory(
                    it.key,
                    it.value,
                    defaultAllFilter + it.value.firstOrNull()?.filters.orEmpty()
                )
            }
            .toMutableList()

        // Popular is inserted at index 0 before pinned, which leaves pinned on top and popular
        // second. Empty sections are left out.
        if (popularCategory.leagues.isNotEmpty()) {
            restOfCategories.add(0, popularCategory)
        }

        if (pinnedCategory.leagues.isNotEmpty()) {
            restOfCategories.add(0, pinnedCategory)
        }

        return restOfCategories
    }
}
