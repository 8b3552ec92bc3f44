/*
 * Builds an error Outcome<SportConfig> from an API error's message and code, handing the factory
 * message first, then code.
 */
package cz.pelvalin.fortuna.repository

import melnotro.network.ErrorBody
import melnotro.result.Outcome
import app.sport.config.SportConfig

@Suppress("UnusedParameter")
private suspend fun statisticsApiError8(
    code: Int?,
    body: ErrorBody,
    message: String?
): Outcome<SportConfig> {
    return Outcome.factory.error(message, code)
}
