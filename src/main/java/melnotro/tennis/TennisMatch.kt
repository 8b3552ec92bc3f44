package melnotro.tennis

/** A tennis match's statistics (TrefikStatsApi's MatchListHolder) under the name the statistics screens use. */
typealias TennisMatch = melnotro.matchlist.MatchListHolder
