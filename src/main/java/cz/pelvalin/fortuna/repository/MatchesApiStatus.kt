/*
 * Maps a failed matches response to an error outcome built from its message and error code.
 */
package cz.pelvalin.fortuna.repository

import app.datetime.LeagueMatches
import melnotro.network.ErrorBody
import melnotro.result.Outcome

class MatchesApiStatus {

    suspend operator fun invoke(errorCode: Int?, errorBody: ErrorBody?, message: String?): Outcome<List<LeagueMatches>> {
        return Outcome.errorFactory(message, errorCode)
    }
}
