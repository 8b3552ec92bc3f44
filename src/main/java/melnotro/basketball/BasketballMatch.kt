package melnotro.basketball

/** A basketball match's statistics (TrefikStatsApi's ScoreTableData: the average score table) under the name the statistics screens use. */
typealias BasketballMatch = melnotro.scoring2.ScoreTableData
