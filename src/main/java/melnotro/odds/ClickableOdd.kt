package melnotro.odds

/**
 * The odd that a live card's click hands on: the live view models take it as OddBetParams
 * (TopLiveEventsViewModel.oddClick / delegateOddClick), so the name is joined to that class.
 */
typealias ClickableOdd = melnotro.odds2.OddBetParams
