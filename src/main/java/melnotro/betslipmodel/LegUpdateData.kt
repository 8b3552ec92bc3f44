package melnotro.betslipmodel

/** The betslip's LegUpdateData, held in the jalvedor view model's results. */
class LegUpdateData
