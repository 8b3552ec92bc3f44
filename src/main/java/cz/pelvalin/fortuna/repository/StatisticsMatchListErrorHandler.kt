/*
 * Turns an error response into an error Outcome typed for MatchListHolder.
 */
package cz.pelvalin.fortuna.repository

import okhttp3.ResponseBody
import melnotro.matchlist.MatchListHolder
import melnotro.result.Outcome

internal suspend fun statisticsMatchListErrorHandler(
    code: Int?,
    body: ResponseBody?,
    message: String?
): Outcome<MatchListHolder> {
    // Body is never read.
    return Outcome.factory.error(message, code)
}
