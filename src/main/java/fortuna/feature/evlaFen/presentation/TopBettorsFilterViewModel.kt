package fortuna.feature.evlaFen.presentation

/**
 * The filter activity's name for the leaderboard's filter view model.
 */
typealias TopBettorsFilterViewModel = TopBetsFilterViewModel
