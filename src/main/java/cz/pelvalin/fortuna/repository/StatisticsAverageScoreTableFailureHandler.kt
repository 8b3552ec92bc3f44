/*
 * Maps a throwable to a failure Outcome for the average score table, discarding it.
 */
package cz.pelvalin.fortuna.repository

import melnotro.result.Outcome
import melnotro.scoretable.AverageScoreTableModel

internal suspend fun statisticsAverageScoreTableFailureHandler(throwable: Throwable): Outcome<AverageScoreTableModel> {
    return Outcome.factory.failure()
}
