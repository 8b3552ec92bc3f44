/*
 * Maps any exception thrown while loading matches to a plain Outcome.error().
 */
package cz.pelvalin.fortuna.repository

import app.datetime.LeagueMatches
import melnotro.result.Outcome

class MatchesApiThrowable {

    suspend operator fun invoke(e: Throwable): Outcome<List<LeagueMatches>> {
        return Outcome.error()
    }
}
