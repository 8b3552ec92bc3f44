/*
 * Turns a response's nullable code and message into an Outcome.error for AverageScoreTableModel,
 * passing message first, then code.
 */
package cz.pelvalin.fortuna.repository

import okhttp3.ResponseBody
import melnotro.result.Outcome
import melnotro.scoretable.AverageScoreTableModel

class AverageScoreTableModelResult {
    suspend operator fun invoke(
        code: Int?,
        meta: ResponseBody,
        message: String?,
    ) = Outcome.error<AverageScoreTableModel>(message, code)
}
