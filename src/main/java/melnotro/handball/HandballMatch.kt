package melnotro.handball

/** A handball match's statistics (TrefikStatsApi's AverageScoreTableModel) under the name the statistics screens use. */
typealias HandballMatch = melnotro.scoretable.AverageScoreTableModel
