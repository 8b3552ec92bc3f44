/*
 * Converts an API error's message and code into an error Outcome<SportConfig>; note the factory
 * takes message first, code second.
 */
package cz.pelvalin.fortuna.repository

import melnotro.network.ErrorBody
import melnotro.result.Outcome
import app.sport.config.SportConfig

@Suppress("UnusedParameter")
private suspend fun statisticsApiError18(
    code: Int?,
    body: ErrorBody,
    message: String?
): Outcome<SportConfig> {
    return Outcome.factory.error(message, code)
}
