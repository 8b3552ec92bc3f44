/*
 * Maps a caught Throwable to a plain failure Outcome<List<LeagueMatches>> from
 * Outcome.factory.failure().
 */
package cz.pelvalin.fortuna.repository

import app.datetime.LeagueMatches
import melnotro.result.Outcome

@Suppress("UnusedParameter")
private suspend fun filteredMatchesException(throwable: Throwable): Outcome<List<LeagueMatches>> {
    return Outcome.factory.failure()
}
