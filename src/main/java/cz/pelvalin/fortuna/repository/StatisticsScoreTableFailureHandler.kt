/*
 * Maps a throwable to a failure Outcome typed for ScoreTableData, discarding it.
 */
package cz.pelvalin.fortuna.repository

import melnotro.result.Outcome
import melnotro.scoring2.ScoreTableData

internal suspend fun statisticsScoreTableFailureHandler(throwable: Throwable): Outcome<ScoreTableData> {
    return Outcome.factory.failure()
}
