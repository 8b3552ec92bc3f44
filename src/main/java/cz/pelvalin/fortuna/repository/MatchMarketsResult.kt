/*
 * Turns a response's nullable code and message into an Outcome.error for MatchMarkets, reordering
 * them to message, then code.
 */
package cz.pelvalin.fortuna.repository

import melnotro.markets2.MatchMarkets
import okhttp3.ResponseBody
import melnotro.result.Outcome

    class MatchMarketsResult {
        suspend operator fun invoke(
            code: Int?,
            meta: ResponseBody,
            message: String?,
        ) = Outcome.error<MatchMarkets>(message, code)
    }
