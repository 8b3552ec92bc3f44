package melnotro.hockey

/** A hockey match's statistics (TrefikStatsApi's ScorerLadderData: over/under duel and scorer ladders) under the name the statistics screens use. */
typealias HockeyMatch = melnotro.scorers.ScorerLadderData
