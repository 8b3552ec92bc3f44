/*
 * Converts an API error's message and code into an error Outcome<SportConfig>; the factory
 * argument order is message, then code.
 */
package cz.pelvalin.fortuna.repository

import melnotro.network.ErrorBody
import melnotro.result.Outcome
import app.sport.config.SportConfig

@Suppress("UnusedParameter")
private suspend fun statisticsApiError6(
    code: Int?,
    body: ErrorBody,
    message: String?
): Outcome<SportConfig> {
    return Outcome.factory.error(message, code)
}
