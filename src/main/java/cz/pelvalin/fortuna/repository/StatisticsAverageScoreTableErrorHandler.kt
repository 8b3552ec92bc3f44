/*
 * Turns an error response into an error Outcome for the average score table.
 */
package cz.pelvalin.fortuna.repository

import okhttp3.ResponseBody
import melnotro.result.Outcome
import melnotro.scoretable.AverageScoreTableModel

internal suspend fun statisticsAverageScoreTableErrorHandler(
    code: Int?,
    body: ResponseBody?,
    message: String?
): Outcome<AverageScoreTableModel> {
    // Body is never read.
    return Outcome.factory.error(message, code)
}
