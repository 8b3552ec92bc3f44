/*
 * Turns an error response into an error Outcome typed for ScorerLadderData.
 */
package cz.pelvalin.fortuna.repository

import okhttp3.ResponseBody
import melnotro.result.Outcome
import melnotro.scorers.ScorerLadderData

internal suspend fun statisticsScorerLadderErrorHandler(
    code: Int?,
    body: ResponseBody?,
    message: String?
): Outcome<ScorerLadderData> {
    // Body is never read.
    return Outcome.factory.error(message, code)
}
