package melnotro.betslipui

/** The jalvedor screen's summary. */
class JalvedorSummaryState
