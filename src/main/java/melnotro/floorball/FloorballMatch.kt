package melnotro.floorball

/** A floorball match's statistics (TrefikStatsApi's DorbeZoMatch: the over/under duel) under the name the statistics screens use. */
typealias FloorballMatch = melnotro.duel2.DorbeZoMatch
