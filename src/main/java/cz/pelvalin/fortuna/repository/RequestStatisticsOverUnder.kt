package cz.pelvalin.fortuna.repository

import melnotro.duel2.DorbeZoMatch
import melnotro.m00.b0
import melnotro.result.Outcome

// Error-response handler: turns the HTTP code and message into an error outcome.
suspend fun requestStatisticsOverUnder(code: Int?, body: b0?, message: String?): Outcome<DorbeZoMatch> {
    // Ignores the body, so the outcome is built from message and code alone.
    return Outcome.factory.httpError(message, code)
}
