/*
 * Loads the league matches for one set of match ids and one filter id through the repository's
 * prematch service when invoked.
 */
package cz.pelvalin.fortuna.repository

import cz.pelvalin.fortuna.services.rest.service.PrematchService
import melnotro.competition.MatchIds
import app.datetime.LeagueMatches

class GetMatchesLambda(
    private val repository: MatchesRepository,
    private val ids: MatchIds,
    private val filterId: String
) {

    suspend operator fun invoke(): List<LeagueMatches>  {
        val service: PrematchService = repository.prematchService
        // The ids and filterId are fixed at construction, so every call sends the same request.
        return service.loadFilteredMatches(ids, filterId)
    }
}
