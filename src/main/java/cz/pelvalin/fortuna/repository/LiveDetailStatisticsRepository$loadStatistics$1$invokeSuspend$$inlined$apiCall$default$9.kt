package cz.pelvalin.fortuna.repository

import melnotro.markets2.MatchMarkets
import melnotro.result.Outcome

// Default handler for a failed match markets request
internal val matchMarketsOnError: suspend (Throwable) -> Outcome<MatchMarkets> = { Outcome.error() }
