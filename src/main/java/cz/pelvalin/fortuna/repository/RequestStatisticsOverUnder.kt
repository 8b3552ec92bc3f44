package cz.pelvalin.fortuna.repository

import melnotro.duel2.DorbeZoMatch
import okhttp3.ResponseBody
import melnotro.result.Outcome

// Error-response handler: turns the HTTP code and message into an error outcome.
suspend fun requestStatisticsOverUnder(code: Int?, body: ResponseBody?, message: String?): Outcome<DorbeZoMatch> {
    // Ignores the body, so the outcome is built from message and code alone.
    return Outcome.factory.httpError(message, code)
}
