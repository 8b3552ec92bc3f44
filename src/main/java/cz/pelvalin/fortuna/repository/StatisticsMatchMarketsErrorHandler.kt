/*
 * Turns an error response into an error Outcome typed for MatchMarkets.
 */
package cz.pelvalin.fortuna.repository

import okhttp3.ResponseBody
import melnotro.markets2.MatchMarkets
import melnotro.result.Outcome

internal suspend fun statisticsMatchMarketsErrorHandler(
    code: Int?,
    body: ResponseBody?,
    message: String?
): Outcome<MatchMarkets> {
    // Body is never read.
    return Outcome.factory.error(message, code)
}
