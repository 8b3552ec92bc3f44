package melnotro.football

/** A football match's statistics (TrefikStatsApi's MatchMarkets: over/under duel and scorer ladders) under the name the statistics screens use. */
typealias FootballMatch = melnotro.markets2.MatchMarkets
