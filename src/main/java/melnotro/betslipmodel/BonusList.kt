package melnotro.betslipmodel

/** The betslip's BonusList, held in the jalvedor view model's results. */
class BonusList
