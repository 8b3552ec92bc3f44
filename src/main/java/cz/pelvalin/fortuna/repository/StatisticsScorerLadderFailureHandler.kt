/*
 * Maps a throwable to a failure Outcome typed for ScorerLadderData, discarding it.
 */
package cz.pelvalin.fortuna.repository

import melnotro.result.Outcome
import melnotro.scorers.ScorerLadderData

internal suspend fun statisticsScorerLadderFailureHandler(throwable: Throwable): Outcome<ScorerLadderData> {
    return Outcome.factory.failure()
}
