package melnotro.betting

/** The betting status the jalvedor screen reads. */
class BettingStatusData
