/*
 * Fetches live match statistics as a flow and saves whether a statistics table is collapsed.
 * loadStatistics emits a loading outcome, picks the service call for the sport, passes the result
 * through updateStatsMapping and emits that, all on the IO dispatcher. saveTableState writes
 * straight to PersistentData and shares no state with loading.
 */
package cz.pelvalin.fortuna.repository

import cz.pelvalin.fortuna.model.statistics.sport.StatsType
import cz.pelvalin.fortuna.model.statistics.view.TableType
import cz.pelvalin.fortuna.persistence.PersistentData
import fortuna.core.network.apiCall
import melnotro.result.Outcome
import melnotro.api.TrefikStatsService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.koin.core.component.KoinComponent

class LiveDetailStatisticsRepository(
    private val service: TrefikStatsService,
    private val persistentData: PersistentData
) : KoinComponent {

    // Loads the live statistics of a match from the endpoint of its sport.
    fun loadStatistics(matchId: Int, sport: String?) = flow<Outcome<Any>> {
        // Loading is emitted before any request, so collectors see it first; each new collection
        // of this cold flow repeats the whole sequence.
        emit(Outcome.loading())
        // A null or unmatched sport reaches the else branch, giving an error outcome with no
        // request, which still goes through updateStatsMapping.
        val matchStats = when (sport) {
            // Every branch passes matchId with the same true flag.
            Sport.TENNIS -> apiCall { service.getTennisMatch(matchId, true) }
            Sport.BASEBALL -> apiCall { service.getBaseballMatch(matchId, true) }
            Sport.BASKETBALL -> apiCall { service.getBasketballMatch(matchId, true) }
            Sport.FLOORBALL -> apiCall { service.getFloorballMatch(matchId, true) }
            Sport.FOOTBALL -> apiCall { service.getFootballMatch(matchId, true) }
            Sport.FUTSAL -> apiCall { service.getFutsalMatch(matchId, true) }
            Sport.HANDBALL -> apiCall { service.getHandballMatch(matchId, true) }
            Sport.HOCKEY -> apiCall { service.getHockeyMatch(matchId, true) }
            Sport.VOLLEYBALL -> apiCall { service.getVolleyballMatch(matchId, true) }
            else -> Outcome.error()
        }
        // Each collection emits exactly twice: loading, then this mapped result.
        emit(updateStatsMapping(matchStats))
    }.flowOn(Dispatchers.IO)

    /**
     * A null sport is passed on unchanged.
     */
    fun saveTableState(collapsed: Boolean, statsType: StatsType, tableType: TableType, sport: String?) =
        persistentData.setStatsCollapsed(collapsed, statsType, tableType, sport)
}
