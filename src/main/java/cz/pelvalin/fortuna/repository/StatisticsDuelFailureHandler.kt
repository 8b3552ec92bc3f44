/*
 * Maps a throwable to a failure Outcome for DuelState, discarding it.
 */
package cz.pelvalin.fortuna.repository

import melnotro.duel.DuelState
import melnotro.result.Outcome

internal suspend fun statisticsDuelFailureHandler(throwable: Throwable): Outcome<DuelState> {
    return Outcome.factory.failure()
}
