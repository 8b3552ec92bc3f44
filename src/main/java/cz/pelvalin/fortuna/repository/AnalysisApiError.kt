/*
 * Turns an API error's message and code into an error Outcome<Analysis>, passing message before
 * code to Outcome.factory.error.
 */
package cz.pelvalin.fortuna.repository

import melnotro.network.ErrorBody
import melnotro.matchpreview.Analysis
import melnotro.result.Outcome

@Suppress("UnusedParameter")
private suspend fun analysisApiError(
    code: Int?,
    body: ErrorBody,
    message: String?
): Outcome<Analysis> {
    return Outcome.factory.error(message, code)
}
