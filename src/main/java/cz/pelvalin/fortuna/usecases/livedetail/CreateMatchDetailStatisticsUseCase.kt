/*
 * Turns a match's loaded statistics, the persisted collapsed and favorite statistics for the
 * sport's stats type, and the caller's filter selections into one stream of live-detail states,
 * starting with Idle.
 */
package cz.pelvalin.fortuna.usecases.livedetail

import cz.pelvalin.fortuna.persistence.PersistentData
import cz.pelvalin.fortuna.repository.LiveDetailStatisticsRepository
import app.matchdetail.MatchDetailStatistics
import melnotro.result.Outcome
import app.util.SportResourceResolver
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow

class CreateMatchDetailStatisticsUseCase(
    private val persistentData: PersistentData,
    private val repository: LiveDetailStatisticsRepository,
) {
    fun observeMatchDetailStatistics(
        sportId: String,
        matchId: Int,
        sportResourceId: String,
        selectedFilters: Flow<Map<String, Int>>,
    ): Flow<LiveDetailState> =
        flow {
            val type = SportResourceResolver.toStatsType(sportId)
            val statistics = repository.loadStatistics(matchId, sportResourceId)
            val collapsed = persistentData.getCollapsedStatisticsFlow(type)
            val favoriteMarkets = persistentData.getFavoriteStatisticsFlow(type)

            // Idle goes out first because combine stays silent until all four sources have emitted
            // at least once.
            emit(LiveDetailState.Idle.INSTANCE)
            // Each combined value is emitted straight into this flow's collector.
            combine(statistics, collapsed, favoriteMarkets, selectedFilters) { raw, col, fav, filters ->
                if (raw is Outcome.Content<*>) {
                    // Null collapsed or favorite values become empty ones, so Data is still built
                    // when nothing is persisted.
                    emit(LiveDetailState.Data(MatchDetailStatistics(raw, col.orEmpty(), fav.orEmpty(), filters)))
                } else {
                    // Any outcome other than Content maps to Unavailable, and a later value from
                    // any source produces a new state.
                    emit(LiveDetailState.Unavailable.INSTANCE)
                }
            }.collect()
        }
}
