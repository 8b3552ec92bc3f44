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
 * app.sports.SportId). Written in Kotlin from its implementation, PrematchSportsRepositoryImpl.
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
}
