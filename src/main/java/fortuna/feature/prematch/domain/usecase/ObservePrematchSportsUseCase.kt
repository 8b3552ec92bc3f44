/*
 * Builds the prematch sports menu from each list of leagues the repository emits. Favourites go
 * into a pinned category, the first entries by order go into a popular category, and all remaining
 * sports are grouped alphabetically by first letter. The popular limit is read from the prematch
 * config on every emission, and the two fixed titles come from the localisation service. Pinned
 * comes first, then popular, then the letter groups; pinned and popular are left out when empty.
 */
package fortuna.feature.prematch.domain.usecase

import fortuna.core.localisation.domain.StringKey
import app.contracts.PrematchCategoryRepository
import melnotro.localisation.LocalisationService
import app.sports.SportsCategory
import melnotro.usecase.ConfigUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ObservePrematchSportsUseCase(
    private val repository: PrematchCategoryRepository,
    private val string: LocalisationService,
    private val getPrematchConfigUseCase: ConfigUseCase,
) {
    fun observeSports(): Flow<List<SportsCategory>> =
        repository.observeLeagues().map { sports ->
            val maxPopularSports = getPrematchConfigUseCase.getConfig().maxPopularSports
            val pinnedCategory =
                SportsCategory(
                    string.getString(StringKey.PREMATCH_TITLE_PINNED),
                    sports.filter { it.isFavourite },
                )
            // Favourites are removed after take, so popular may hold fewer than the limit. For
            // example, with a limit of 3 and orders 1 to 5 where order 2 is a favourite, popular
            // gets orders 1 and 3, and orders 4 and 5 fall to the letter groups.
            val popularCategory =
                SportsCategory(
                    string.getString(StringKey.PREMATCH_TITLE_POPULAR),
                    sports.sortedBy { it.order }
                        .take(maxPopularSports)
                        .filterNot { it.isFavourite },
                )
            // Remaining sports after the popular ones, grouped by first letter of their name
            val otherCategories =
                sports
                    .asSequence()
                    .sortedBy { it.order }
                    .filterIndexed { index, _ -> index > maxPopularSports - 1 }
                    .filterNot { it.isFavourite }
                    .sortedBy { it.name }
                    .groupBy { item -> item.name[0].toString() }
                    .map { entry -> SportsCategory(entry.key, entry.value) }
                    .toMutableList()

            if (popularCategory.sports.isNotEmpty()) {
                otherCategories.add(0, popularCategory)
            }

            // Both inserts go to index 0, so the later pinned insert pushes popular to second
            // place.
            if (pinnedCategory.sports.isNotEmpty()) {
                otherCategories.add(0, pinnedCategory)
            }

            otherCategories
        }
}
