package cz.pelvalin.fortuna.repository

import melnotro.m00.b0
import melnotro.markets2.MatchMarkets
import melnotro.result.Outcome

internal suspend fun statisticsErrorHandler10(
    code: Int?,
    body: b0?,
    message: String?
): Outcome<MatchMarkets> {
    // error takes message first, then code, reversing this function's parameter order.
    return Outcome.factory.error(message, code)
}
