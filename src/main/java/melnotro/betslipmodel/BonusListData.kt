package melnotro.betslipmodel

/** The betslip's BonusListData, held in the jalvedor view model's results. */
class BonusListData
