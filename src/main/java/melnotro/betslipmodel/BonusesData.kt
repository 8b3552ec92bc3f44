package melnotro.betslipmodel

/** The betslip's BonusesData, held in the jalvedor view model's results. */
class BonusesData
