package app.contracts

import app.competition.MatchItem
import app.filter.Filter2
import app.filter.FilterId
import app.sports.League
import app.sports.Sport
import fortuna.core.prematch.presentation.model.countrylevel.PrematchCategoryData
import kotlinx.coroutines.flow.Flow
import melnotro.filter.FilteredLeague

/**
 * The prematch offer by sport: a sport's leagues and categories, its filtered leagues, the sports of
 * a filter and the stored filters and sports as domain models. A sport id is a plain String (see
 * app.sports.SportId).
 *
 * Written in Kotlin from its implementation, PrematchSportsRepositoryImpl, whose names are the
 * abstract members, and from its callers (the prematch use cases, PrematchCategoryRepository.java),
 * whose names are the default members below, each the implementation's member of the same job.
 */
interface PrematchCategoryRepository {
    fun getLeaguesByPrematchCategory(sportId: String): Flow<PrematchCategoryData?>

    fun getPrematchWidgetOverview(): Flow<List<MatchItem>>

    suspend fun getLeagues(sportId: String): List<League>

    suspend fun getFilteredLeaguesByCategory(
        sportId: String,
        filterId: FilterId?,
        leagueId: String?,
        competitionId: String?
    ): List<FilteredLeague>

    suspend fun getFilteredSports(filterId: FilterId): List<Sport>

    fun getFiltersData(): Flow<List<Filter2>>

    fun getSportsData(): Flow<List<Sport>>

    /** Reloads the stored filters and sports (forced when true). */
    fun setLoading(isLoading: Boolean)

    suspend fun loadCategoryItems(categoryId: String): List<League> = getLeagues(categoryId)

    suspend fun loadCategoryMatches(
        categoryId: String,
        filterId: FilterId?,
        leagueId: String?,
        sportId: String?
    ): List<FilteredLeague> = getFilteredLeaguesByCategory(categoryId, filterId, leagueId, sportId)

    suspend fun loadLeagues(filterId: FilterId): List<Sport> = getFilteredSports(filterId)

    fun observeCategories(): Flow<List<Filter2>> = getFiltersData()

    fun observeLeagues(): Flow<List<Sport>> = getSportsData()

    fun getPrematchCategory(sportId: String): Flow<PrematchCategoryData?> = getLeaguesByPrematchCategory(sportId)
}
