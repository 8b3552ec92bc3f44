/*
 * Turns any thrown failure into a MatchMarkets error outcome and drops the exception.
 */
package cz.pelvalin.fortuna.repository

import melnotro.markets2.MatchMarkets
import melnotro.result.Outcome

suspend fun requestStatisticsMatchMarketsFailure(exception: Throwable) = Outcome.error<MatchMarkets>()
