package melnotro.betslipmodel

/** The betslip's BetResponseData, held in the jalvedor view model's results. */
class BetResponseData
