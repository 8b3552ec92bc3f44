/*
 * Turns marathon records from the CMS service into Marathon models that carry a state, and exposes
 * the latest list as a flow. request fetches and converts the list on the IO dispatcher and
 * publishes it into a state flow. observe hands collectors that flow, holding back its initial
 * null. The state of every marathon is judged against the one DateTime given at construction, not
 * the clock at the moment of each call.
 */
package cz.pelvalin.fortuna.repository

import cz.pelvalin.fortuna.services.rest.service.CmsService
import fortuna.feature.home.model.Marathon
import melnotro.dispatch.DispatcherProvider
import melnotro.home.MarathonListRepository
import app.home.model2.Marathon2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.withContext
import org.joda.time.DateTime

/**
 * Implementation of [MarathonListRepository]. It retrieves data from CMS service.
 *
 * @param currentDateTime current date and time used for filling the state into [Marathon]
 * @property appDispatchers default dispatchers
 */
class MarathonListRepositoryImpl(
    private val appDispatchers: DispatcherProvider,
    private val cmsService: CmsService,
    private val currentDateTime: DateTime,
) : MarathonListRepository {
    // Latest list kept in memory; null until the first request completes
    private val marathons = MutableStateFlow<List<Marathon>?>(null)

    private fun resolveState(marathon: Marathon2) =
        when {
            // The checks run in order, so a start after the fixed time gives UPCOMING even when
            // the end has already passed.
            marathon.start?.isAfter(currentDateTime.toInstant()) == true -> Marathon.State.UPCOMING
            marathon.end?.isBefore(currentDateTime.toInstant()) == true -> Marathon.State.ENDED
            // A null clientQualified counts as qualified; only an explicit false reaches
            // UNQUALIFIED.
            marathon.clientQualified != false -> Marathon.State.QUALIFIED
            else -> Marathon.State.UNQUALIFIED
        }

    private fun Marathon2.toMarathon() =
        Marathon(
            id.orEmpty(),
            resolveState(this),
            title,
            totalPrize,
            minimalPrize,
            approxPrize,
            minimalStake,
            start,
            showStart,
            end,
            showEnd,
            showTimeChart,
            picture,
            players,
            showPlayers,
            playersTotal,
            showPlayersTotal,
            showPlayerChart,
            info,
            clientQualified,
            remainingJokers,
        )

    override suspend fun request() {
        withContext(appDispatchers.io) {
            // Replaces the whole list at once. The state flow drops a list equal to the current
            // one, so it is not delivered again.
            marathons.emit(cmsService.getMarathons().map { it.toMarathon() })
        }
    }

    /**
     * Collectors wait until the first request finishes, then receive the latest list.
     */
    override fun observe(): Flow<List<Marathon>> = marathons.filterNotNull()
}
