package melnotro.odds

/** The odd a live match card passes on a click. */
typealias MatchOddsItem = melnotro.odds2.OddBetParams
