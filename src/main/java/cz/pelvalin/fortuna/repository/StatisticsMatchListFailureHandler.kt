/*
 * Maps a throwable to a failure Outcome typed for MatchListHolder, discarding it.
 */
package cz.pelvalin.fortuna.repository

import melnotro.matchlist.MatchListHolder
import melnotro.result.Outcome

internal suspend fun statisticsMatchListFailureHandler(throwable: Throwable): Outcome<MatchListHolder> {
    return Outcome.factory.failure()
}
