/*
 * Wraps an API error's message and code in an error Outcome<SportConfig>, with the factory
 * receiving message first, then code.
 */
package cz.pelvalin.fortuna.repository

import melnotro.network.ErrorBody
import melnotro.result.Outcome
import app.sport.config.SportConfig

@Suppress("UnusedParameter")
private suspend fun statisticsApiError4(
    code: Int?,
    body: ErrorBody,
    message: String?
): Outcome<SportConfig> {
    return Outcome.factory.error(message, code)
}
