package melnotro.betslipui

/** One leg row of the jalvedor screen. */
class LegItem
