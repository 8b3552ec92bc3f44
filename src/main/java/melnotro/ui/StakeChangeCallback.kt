package melnotro.ui

/** The stake text typed into the betslip, as the view model's updateStake takes it. */
typealias StakeChangeCallback = String
