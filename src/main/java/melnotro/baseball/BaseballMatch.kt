package melnotro.baseball

/** A baseball match's statistics (TrefikStatsApi's DorbeZoState: the over/under duel) under the name the statistics screens use. */
typealias BaseballMatch = app.dorbezo.DorbeZoState
