package cz.pelvalin.fortuna.repository

import okhttp3.ResponseBody
import melnotro.result.Outcome
import melnotro.scoring2.ScoreTableData

// Error-response handler: turns the HTTP code and message into an error outcome.
suspend fun requestStatisticsScoreTable(code: Int?, body: ResponseBody?, message: String?): Outcome<ScoreTableData> {
    // The body is never read; only message and code reach the error outcome.
    return Outcome.factory.httpError(message, code)
}
